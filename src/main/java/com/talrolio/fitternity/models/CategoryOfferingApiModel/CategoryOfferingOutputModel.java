/*
 * Maps the category offering reply: a message and a list of category tags under
 * categorytag_offerings, each tag with its own offerings. Either field is null when the JSON lacks
 * its key.
 */
package com.talrolio.fitternity.models.CategoryOfferingApiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryOfferingOutputModel {

    @SerializedName("categorytag_offerings")
    @Expose
    private List<CategorytagOffering> categorytagOfferings;
    @SerializedName("message")
    @Expose
    private String message;

    public CategoryOfferingOutputModel() {
    }

    /**
     * Keeps the given list itself, not a copy, so later changes to that list show here.
     */
    public CategoryOfferingOutputModel(List<CategorytagOffering> categorytagOfferings, String message) {
        this.categorytagOfferings = categorytagOfferings;
        this.message = message;
    }

    public List<CategorytagOffering> getCategorytagOfferings() {
        return categorytagOfferings;
    }

    public void setCategorytagOfferings(List<CategorytagOffering> categorytagOfferings) {
        this.categorytagOfferings = categorytagOfferings;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
