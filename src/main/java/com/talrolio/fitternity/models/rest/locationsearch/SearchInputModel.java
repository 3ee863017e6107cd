/*
 * Search parameters held as nine string fields, which Gson writes out under the keys named by
 * @SerializedName. Both constructors fill every field, so a new instance never carries a null. The
 * three-argument form takes category, location and regions from the caller; the no-arg form
 * supplies its own values. The setters can then overwrite single fields before serialization.
 */
package com.talrolio.fitternity.models.rest.locationsearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchInputModel {

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("location")
    @Expose
    private String location;

    @SerializedName("regions")
    @Expose
    private String regions;

    /**
     * Every value is a String, including from, so numeric values are stored in their text form,
     * for example "20" rather than 20, and Gson writes them quoted.
     */
    @SerializedName("from")
    @Expose
    private String from;

    @SerializedName("offerings")
    @Expose
    private String offerings;

    @SerializedName("facilities")
    @Expose
    private String facilities;

    @SerializedName("budget")
    @Expose
    private String budget;

    @SerializedName("sort")
    @Expose
    private String sort;

    @SerializedName("order")
    @Expose
    private String order;

    /**
     * Starts with from "0", empty offerings and facilities, budget "two", sort "popularity" and
     * order "desc"; only the three given values vary.
     */
    public SearchInputModel(String category, String location, String regions)
    {
        this.category = category;
        this.location = location;
        this.regions = regions;

        this.from = "0";
        this.offerings = "";
        this.facilities = "";
        this.budget = "two";
        this.sort = "popularity";
        this.order = "desc";
    }

    /**
     * Differs from the other constructor only in its fixed values: empty category and regions,
     * location "mumbai" and offerings "hatha yoga". The other five defaults match.
     */
    public SearchInputModel()
    {
        this.category = "";
        this.location = "mumbai";
        this.regions = "";

        this.from = "0";
        this.offerings = "hatha yoga";
        this.facilities = "";
        this.budget = "two";
        this.sort = "popularity";
        this.order = "desc";
    }

    public String getFrom() {
        return from;
    }

    /**
     * Passing null here, or to any setter, leaves the field null. Under Gson's default settings a
     * null field is left out of the JSON, while an empty string is still written with its key.
     */
    public void setFrom(String from) {
        this.from = from;
    }

    /**
     *
     * @return
     * The category
     */
    public String getCategory() {
        return category;
    }

    /**
     *
     * @param category
     * The category
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     *
     * @return
     * The location
     */
    public String getLocation() {
        return location;
    }

    /**
     *
     * @param location
     * The location
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     *
     * @return
     * The Offering
     */
    public String getOfferings() {
        return offerings;
    }

    /**
     *
     * @param offering
     * The offering
     */
    public void setOfferings(String offering) {
        this.offerings = offering;
    }

    /**
     *
     * @return
     * The Regions
     */
    public String getRegions() {
        return regions;
    }

    /**
     *
     * @param regions
     * The regions
     */
    public void setRegions(String regions) {
        this.regions = regions;
    }

    /**
     *
     * @return
     * The Facilities
     */
    public String getFacilities() {
        return facilities;
    }

    /**
     *
     * @param facilities
     * The facilites
     */
    public void setFacilities(String facilities) {
        this.facilities = facilities;
    }

    /**
     *
     * @return
     * The Budget
     */
    public String getBudget() {
        return budget;
    }

    /**
     *
     * @param budget
     * The budget
     */
    public void setBudget(String budget) {
        this.budget = budget;
    }

    /**
     *
     * @return
     * The Sort
     */
    public String getSort() {
        return sort;
    }

    /**
     *
     * @param sort
     * The sort
     */
    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     *
     * @return
     * The Order
     */
    public String getOrder() {
        return order;
    }

    /**
     *
     *
     * @param order
     *     The order
     */
    public void setOrder(String order) {
        this.order = order;
    }

}
