package com.talrolio.fitternity.models.MyReviews;

import com.talrolio.fitternity.models.vendor.VerifiedTag;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One review: the venue it is about (for the customer's own list) or the customer who wrote it
 * (for a venue's list), its text, its rating as text and when it was last changed.
 */
public class Review {

    @SerializedName("finder")
    @Expose
    private Finder finder;
    @SerializedName("customer")
    @Expose
    private Customer customer;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("verified_tag")
    @Expose
    private VerifiedTag verifiedTag;

    public Finder getFinder() {
        return finder;
    }

    public Customer getCustomer() {
        return customer;
    }

    public String getDescription() {
        return description;
    }

    public String getRating() {
        return rating;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public VerifiedTag getVerifiedTag() {
        return verifiedTag;
    }

    public static class Customer {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("picture")
        @Expose
        private String picture;

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }
    }
}
