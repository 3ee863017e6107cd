package com.talrolio.fitternity.models.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Same shape as Dance, except that category maps to Category and location maps to Location_.
 */
public class Gym
{

    @SerializedName("_id")
    @Expose
    private Integer Id;
    /**
     * Primitive double, so a missing "average_rating" reads as 0.0, while the boxed fields stay
     * null.
     */
    @SerializedName("average_rating")
    @Expose
    private double averageRating;
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("coverimage")
    @Expose
    private String coverimage;
    @SerializedName("location_id")
    @Expose
    private Integer locationId;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Boxed; null when the key is absent, so check before doing arithmetic on it.
     */
    @SerializedName("total_rating_count")
    @Expose
    private Integer totalRatingCount;
    @SerializedName("finder_coverimage")
    @Expose
    private String finderCoverimage;
    @SerializedName("category")
    @Expose
    private Category category;
    /**
     * Location_ is a separate type from the Location used by Home and FeatureService.
     */
    @SerializedName("location")
    @Expose
    private Location_ location;

    /**
     *
     * @return
     * The Id
     */
    public Integer getId() {
        return Id;
    }

    /**
     *
     * @param Id
     * The _id
     */
    public void setId(Integer Id) {
        this.Id = Id;
    }

    /**
     *
     * @return
     * The averageRating
     */
    public double getAverageRating() {
        return averageRating;
    }

    /**
     *
     * @param averageRating
     * The average_rating
     */
    public void setAverageRating(double averageRating) {
        this.averageRating = averageRating;
    }

    /**
     *
     * @return
     * The categoryId
     */
    public Integer getCategoryId() {
        return categoryId;
    }

    /**
     *
     * @param categoryId
     * The category_id
     */
    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    /**
     *
     * @return
     * The coverimage
     */
    public String getCoverimage() {
        return coverimage;
    }

    /**
     *
     * @param coverimage
     * The coverimage
     */
    public void setCoverimage(String coverimage) {
        this.coverimage = coverimage;
    }

    /**
     *
     * @return
     * The locationId
     */
    public Integer getLocationId() {
        return locationId;
    }

    /**
     *
     * @param locationId
     * The location_id
     */
    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    /**
     *
     * @return
     * The slug
     */
    public String getSlug() {
        return slug;
    }

    /**
     *
     * @param slug
     * The slug
     */
    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     *
     * @return
     * The title
     */
    public String getTitle() {
        return title;
    }

    /**
     *
     * @param title
     * The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     *
     * @return
     * The totalRatingCount
     */
    public Integer getTotalRatingCount() {
        return totalRatingCount;
    }

    /**
     *
     * @param totalRatingCount
     * The total_rating_count
     */
    public void setTotalRatingCount(Integer totalRatingCount) {
        this.totalRatingCount = totalRatingCount;
    }

    /**
     *
     * @return
     * The finderCoverimage
     */
    public String getFinderCoverimage() {
        return finderCoverimage;
    }

    /**
     *
     * @param finderCoverimage
     * The finder_coverimage
     */
    public void setFinderCoverimage(String finderCoverimage) {
        this.finderCoverimage = finderCoverimage;
    }

    /**
     *
     * @return
     * The category
     */
    public Category getCategory() {
        return category;
    }

    /**
     *
     * @param category
     * The category
     */
    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     *
     * @return
     * The location
     */
    public Location_ getLocation() {
        return location;
    }

    /**
     *
     * @param location
     * The location
     */
    public void setLocation(Location_ location) {
        this.location = location;
    }

}
