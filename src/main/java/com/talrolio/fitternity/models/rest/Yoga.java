/*
 * Gson model of a yoga listing: ids, slug, title, two cover image URLs, rating figures, and nested
 * category and location records. It has only getters and setters, with no parsing or derived
 * values.
 */
package com.talrolio.fitternity.models.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Yoga {

    /**
     * Filled from the key "_id"; the capitalised field name matters only to Java code.
     */
    @Expose
    @SerializedName("_id")
    private Integer Id;
    @Expose
    @SerializedName("category_id")
    private Integer categoryId;
    @Expose
    @SerializedName("location_id")
    private Integer locationId;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("coverimage")
    private String coverimage;
    @Expose
    @SerializedName("total_rating_count")
    private Integer totalRatingCount;
    /**
     * totalRatingCount is boxed and becomes null when its key is missing, but this primitive
     * double stays 0.0. An entry with no rating data therefore reads as count null and average
     * 0.0, and a caller cannot tell a missing average from a real zero.
     */
    @Expose
    @SerializedName("average_rating")
    private double averageRating;
    /**
     * Read from its own key, separate from "coverimage", so the two can hold different values.
     */
    @Expose
    @SerializedName("finder_coverimage")
    private String finderCoverimage;
    @Expose
    @SerializedName("category")
    private Category_ category;
    @Expose
    @SerializedName("location")
    private Location__ location;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer Id) {
        this.Id = Id;
    }

    public double getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(double averageRating) {
        this.averageRating = averageRating;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCoverimage() {
        return coverimage;
    }

    public void setCoverimage(String coverimage) {
        this.coverimage = coverimage;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getTotalRatingCount() {
        return totalRatingCount;
    }

    public void setTotalRatingCount(Integer totalRatingCount) {
        this.totalRatingCount = totalRatingCount;
    }

    public String getFinderCoverimage() {
        return finderCoverimage;
    }

    public void setFinderCoverimage(String finderCoverimage) {
        this.finderCoverimage = finderCoverimage;
    }

    public Category_ getCategory() {
        return category;
    }

    public void setCategory(Category_ category) {
        this.category = category;
    }

    public Location__ getLocation() {
        return location;
    }

    public void setLocation(Location__ location) {
        this.location = location;
    }

}
