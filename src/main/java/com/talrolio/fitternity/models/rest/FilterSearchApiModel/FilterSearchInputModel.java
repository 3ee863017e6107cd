/*
 * Request body for the filtered search, filled through setters and turned into JSON by Gson under
 * the keys in each @SerializedName. Every field is an object reference, so any filter left unset
 * stays null and, under Gson's default settings, is left out of the JSON rather than sent empty.
 * The setters store the given lists directly without copying them, so later changes to a passed
 * list show up in the request.
 */
package com.talrolio.fitternity.models.rest.FilterSearchApiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterSearchInputModel {

    @SerializedName("offset")
    @Expose
    private Offset offset;
    @SerializedName("regions")
    @Expose
    private List<String> regions;
    @SerializedName("budget")
    @Expose
    private List<String> budget;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * Sort field and sort order travel as free strings under "sort_field" and "sort_order";
     * nothing here checks their values.
     */
    @SerializedName("sort_field")
    @Expose
    private String sortField;
    @SerializedName("sort_order")
    @Expose
    private String sortOrder;
    @SerializedName("offerings")
    @Expose
    private List<String> offerings;
    /**
     * Category is a single string here, unlike the list of categories in the free-text request.
     */
    @SerializedName("category")
    @Expose
    private String category;

    public Offset getOffset() {
        return offset;
    }

    public void setOffset(Offset offset) {
        this.offset = offset;
    }

    public List<String> getRegions() {
        return regions;
    }

    public void setRegions(List<String> regions) {
        this.regions = regions;
    }

    public List<String> getBudget() {
        return budget;
    }

    public void setBudget(List<String> budget) {
        this.budget = budget;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public List<String> getOfferings() {
        return offerings;
    }

    public void setOfferings(List<String> offerings) {
        this.offerings = offerings;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
