package com.talrolio.fitternity.models.filtersModel.bookmarkModels;

public class BookmarkModel {

}
