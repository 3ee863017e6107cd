/*
 * Gson target for a bookmarks response. It maps the "bookmarksfinders" array to a list of
 * Bookmarksfinder, and the list is null when the key is absent.
 */
package com.talrolio.fitternity.models.filtersModel.bookmarkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookmarkModel {

    @SerializedName("bookmarksfinders")
    @Expose
    private List<Bookmarksfinder> bookmarksfinders;

    public List<Bookmarksfinder> getBookmarksfinders() {
        return bookmarksfinders;
    }

    public void setBookmarksfinders(List<Bookmarksfinder> bookmarksfinders) {
        this.bookmarksfinders = bookmarksfinders;
    }
}
