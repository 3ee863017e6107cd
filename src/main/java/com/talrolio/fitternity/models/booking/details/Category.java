/*
 * Gson data holder for a category object: each of its five fields is bound to a JSON key through
 * @SerializedName, and the accessors only read or replace those fields, with no checks and no
 * copies. Only the rating list has an initializer, so a new instance holds an empty list there and
 * null in every other field.
 */
package com.talrolio.fitternity.models.booking.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Category {

    /**
     * Starts as an empty list so callers can iterate without a null check when detail_rating is
     * absent from the JSON. A key that is present with a JSON null still sets this field to null,
     * because Gson assigns nulls to object fields.
     */
    @SerializedName("detail_rating")
    @Expose
    private List<String> detailRating = new ArrayList<>();
    /**
     * Bound to _id. Gson throws JsonSyntaxException if that value is not an integer.
     */
    @SerializedName("_id")
    @Expose
    private Integer Id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("related_finder_title")
    @Expose
    private String relatedFinderTitle;
    @SerializedName("slug")
    @Expose
    private String slug;

    /**
     * 
     * @return
     *     The Id
     */
    public Integer getId() {
        return Id;
    }

    /**
     * 
     * @param Id
     *     The _id
     */
    public void setId(Integer Id) {
        this.Id = Id;
    }

    /**
     * 
     * @return
     *     The detailRating
     */
    public List<String> getDetailRating() {
        return detailRating;
    }

    /**
     * 
     * @param detailRating
     *     The detail_rating
     */
    public void setDetailRating(List<String> detailRating) {
        // Keeps the caller's list itself, so later edits to that list show through
        // getDetailRating. Passing null replaces the empty default.
        this.detailRating = detailRating;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The relatedFinderTitle
     */
    public String getRelatedFinderTitle() {
        return relatedFinderTitle;
    }

    /**
     * 
     * @param relatedFinderTitle
     *     The related_finder_title
     */
    public void setRelatedFinderTitle(String relatedFinderTitle) {
        this.relatedFinderTitle = relatedFinderTitle;
    }

    /**
     * 
     * @return
     *     The slug
     */
    public String getSlug() {
        return slug;
    }

    /**
     * 
     * @param slug
     *     The slug
     */
    public void setSlug(String slug) {
        this.slug = slug;
    }

}
