package com.talrolio.fitternity.models.rest.api8;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Field for field the same as Category_, but a separate type. Gson will not turn one into the
 * other, and a change to one key mapping does not reach the other.
 */
public class Category__ {

    /**
     * An _id with a fraction or beyond int range makes Gson throw during parsing instead of
     * leaving null.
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
