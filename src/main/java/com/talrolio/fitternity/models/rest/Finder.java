package com.talrolio.fitternity.models.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model whose "_id" key maps to Id; FeatureService does not use this class for its finder.
 */
public class Finder {

    /**
     * Boxed; null when "_id" is missing.
     */
    @SerializedName("_id")
    @Expose
    private Integer Id;
    @SerializedName("coverimage")
    @Expose
    private String coverimage;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Separate key from coverimage; either one may be null while the other is set.
     */
    @SerializedName("finder_coverimage")
    @Expose
    private String finderCoverimage;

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
     *     The coverimage
     */
    public String getCoverimage() {
        return coverimage;
    }

    /**
     *
     * @param coverimage
     *     The coverimage
     */
    public void setCoverimage(String coverimage) {
        this.coverimage = coverimage;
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

    /**
     *
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     *
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     *
     * @return
     *     The finderCoverimage
     */
    public String getFinderCoverimage() {
        return finderCoverimage;
    }

    /**
     *
     * @param finderCoverimage
     *     The finder_coverimage
     */
    public void setFinderCoverimage(String finderCoverimage) {
        this.finderCoverimage = finderCoverimage;
    }

}
