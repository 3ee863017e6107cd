/*
 * Holds one record that Gson maps from JSON: each field is bound to a JSON key by @SerializedName,
 * and @Expose keeps it in play when the Gson instance is built to skip unannotated fields. Gson
 * fills the private fields by reflection, so the getters and setters serve only app code that
 * reads or builds an instance. A key missing from the JSON leaves its field null.
 */
package com.talrolio.fitternity.models.MyReviews;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Finder {

    /**
     * The JSON key is "_id" while the Java field is id; renaming the field is harmless, but
     * changing this annotation string breaks the mapping. Integer rather than int means an absent
     * key reads as null, not 0.
     */
    @SerializedName("_id")
    @Expose
    private Integer id;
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
     * Bound to "finder_coverimage", a key separate from "coverimage" above; both can be filled at
     * once and the class does not choose between them.
     */
    @SerializedName("finder_coverimage")
    @Expose
    private String finderCoverimage;
    /**
     * Both status fields are kept as raw strings; nothing here parses them or checks them against
     * allowed values.
     */
    @SerializedName("commercial_type_status")
    @Expose
    private String commercialTypeStatus;
    @SerializedName("business_type_status")
    @Expose
    private String businessTypeStatus;

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The _id
     */
    public void setId(Integer id) {
        this.id = id;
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

    /**
     * 
     * @return
     *     The commercialTypeStatus
     */
    public String getCommercialTypeStatus() {
        return commercialTypeStatus;
    }

    /**
     * 
     * @param commercialTypeStatus
     *     The commercial_type_status
     */
    public void setCommercialTypeStatus(String commercialTypeStatus) {
        this.commercialTypeStatus = commercialTypeStatus;
    }

    /**
     * 
     * @return
     *     The businessTypeStatus
     */
    public String getBusinessTypeStatus() {
        return businessTypeStatus;
    }

    /**
     * 
     * @param businessTypeStatus
     *     The business_type_status
     */
    public void setBusinessTypeStatus(String businessTypeStatus) {
        this.businessTypeStatus = businessTypeStatus;
    }

}
