/*
 * Holds one review as Gson reads it from JSON: the reviewed Finder, the customer who wrote it, the
 * text, the rating, the update time and a verified tag. The class has only plain accessors, and
 * nothing is parsed or checked here.
 */
package com.talrolio.fitternity.models.MyReviews;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Review {

    @SerializedName("finder")
    @Expose
    private Finder finder;
    @SerializedName("customer")
    @Expose
    private com.talrolio.fitternity.models.CustomerDetails.Customer customer;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The rating is kept as a String, unlike the Double used by VendorDetailOutputModelNew.Review.
     * Any numeric use needs parsing by the caller, and a missing key leaves it null.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    /**
     * Held as the text that was sent; nothing here turns it into a date.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("verified_tag")
    @Expose
    private com.talrolio.fitternity.models.vendor.VerifiedTag verifiedTag;

    public Finder getFinder() {
        return finder;
    }

    public void setFinder(Finder finder) {
        this.finder = finder;
    }

    public com.talrolio.fitternity.models.CustomerDetails.Customer getCustomer() {
        return customer;
    }

    public void setCustomer(com.talrolio.fitternity.models.CustomerDetails.Customer customer) {
        this.customer = customer;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public com.talrolio.fitternity.models.vendor.VerifiedTag getVerifiedTag() {
        return verifiedTag;
    }

    public void setVerifiedTag(com.talrolio.fitternity.models.vendor.VerifiedTag verifiedTag) {
        this.verifiedTag = verifiedTag;
    }
}
