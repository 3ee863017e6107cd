package com.talrolio.fitternity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the rating aspects request of a vendor: the aspects a review rates one by one.
 */
public class RatingDetais {

    @SerializedName("status")
    @Expose
    private Long status;
    @SerializedName("detail_rating")
    @Expose
    private List<String> detailRating;

    public Long getStatus() {
        return status;
    }

    public List<String> getDetailRating() {
        return detailRating;
    }
}
