/*
 * Holds one category object that Gson parses from JSON. Each private field is bound to a
 * snake_case key by @SerializedName, and the accessors only read or replace those fields, with no
 * checks or copies. Finder keeps one of these in its category field, so this object is filled
 * whenever a Finder response is parsed.
 */
package com.talrolio.fitternity.models.rest.api8;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Category {

    @SerializedName("_id")
    @Expose
    private Integer Id;
    @SerializedName("detail_rating")
    @Expose
    private List<String> detailRating = new ArrayList<String>();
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
     * The detailRating
     */
    public List<String> getDetailRating() {
        // Returns the stored list itself rather than a copy, so adding to or clearing the result
        // changes this object.
        return detailRating;
    }

    /**
     *
     * @param detailRating
     * The detail_rating
     */
    public void setDetailRating(List<String> detailRating) {
        this.detailRating = detailRating;
    }

    /**
     *
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @param name
     * The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @return
     * The relatedFinderTitle
     */
    public String getRelatedFinderTitle() {
        return relatedFinderTitle;
    }

    /**
     *
     * @param relatedFinderTitle
     * The related_finder_title
     */
    public void setRelatedFinderTitle(String relatedFinderTitle) {
        this.relatedFinderTitle = relatedFinderTitle;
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

}
