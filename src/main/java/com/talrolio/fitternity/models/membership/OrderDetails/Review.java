/*
 * Holds one review Gson reads from the order's review array: an id, an overall rating, a
 * description and a detail_rating list of numbers. Absent keys give null fields.
 */
package com.talrolio.fitternity.models.membership.OrderDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Review {

    @SerializedName("description")
    private String mDescription;
    /**
     * Each detail rating is a boxed Long, so the list can contain null entries when the JSON array
     * holds nulls.
     */
    @SerializedName("detail_rating")
    private List<Long> mDetailRating;
    @SerializedName("id")
    private Long mId;
    @SerializedName("rating")
    private Long mRating;

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public List<Long> getDetailRating() {
        return mDetailRating;
    }

    public void setDetailRating(List<Long> detailRating) {
        mDetailRating = detailRating;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public Long getRating() {
        return mRating;
    }

    public void setRating(Long rating) {
        mRating = rating;
    }

}
