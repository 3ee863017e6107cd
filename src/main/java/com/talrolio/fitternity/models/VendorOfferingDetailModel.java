/*
 * Holds a vendor offering's details as Gson reads them from JSON: tag, about and gallery string
 * lists, a logo string, a timing string and an additional string array, each filled from the key
 * named in its SerializedName. Implementing Serializable lets the whole object go through Java
 * serialization, which works only if the list objects placed in the fields are themselves
 * serializable.
 */
package com.talrolio.fitternity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VendorOfferingDetailModel implements Serializable {

    @SerializedName("tag_list")
    @Expose
    private List<String> tagList;
    @SerializedName("about_list")
    @Expose
    private List<String> aboutList;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("gallery_list")
    @Expose
    private List<String> galleryList;
    @SerializedName("timing")
    @Expose
    private String timing;
    /**
     * Read from a JSON array into a plain array rather than a List, so its length is fixed after
     * parsing, and a missing key leaves it null.
     */
    @SerializedName("additional_list")
    @Expose
    private String[] additionalList;

    public VendorOfferingDetailModel() {
    }

    /**
     * Stores each argument by reference without copying, so later changes to the passed lists or
     * array show through the getters.
     */
    public VendorOfferingDetailModel(List<String> tagList, List<String> aboutList, String logo, List<String> galleryList, String timing, String[] additionalList) {
        this.tagList = tagList;
        this.aboutList = aboutList;
        this.logo = logo;
        this.galleryList = galleryList;
        this.timing = timing;
        this.additionalList = additionalList;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public List<String> getAboutList() {
        return aboutList;
    }

    public void setAboutList(List<String> aboutList) {
        this.aboutList = aboutList;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<String> getGalleryList() {
        return galleryList;
    }

    public void setGalleryList(List<String> galleryList) {
        this.galleryList = galleryList;
    }

    public String getTiming() {
        return timing;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    public String[] getAdditionalList() {
        return additionalList;
    }

    public void setAdditionalList(String[] additionalList) {
        this.additionalList = additionalList;
    }
}
