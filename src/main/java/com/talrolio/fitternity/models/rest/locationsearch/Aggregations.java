/*
 * Groups five nested sections of a location-search JSON response. Gson reads each section from the
 * key named in its @SerializedName, and each is exposed through a plain getter and setter pair.
 */
package com.talrolio.fitternity.models.rest.locationsearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Aggregations {

    /**
     * None of the five fields has an initializer, so any section missing from the JSON stays null.
     * Callers must check for null before reading into it.
     */
    @SerializedName("locations")
    @Expose
    private Locations locations;
    @SerializedName("facilities")
    @Expose
    private Facilities facilities;
    @SerializedName("loccluster")
    @Expose
    private Loccluster loccluster;
    @SerializedName("offerings")
    @Expose
    private Offerings offerings;
    @SerializedName("budget")
    @Expose
    private Budget budget;

    /**
     * Returns the stored object itself, so changes made to it are seen by every holder of this
     * model.
     */
    public Locations getLocations() {
        return locations;
    }

    public void setLocations(Locations locations) {
        this.locations = locations;
    }

    public Facilities getFacilities() {
        return facilities;
    }

    public void setFacilities(Facilities facilities) {
        this.facilities = facilities;
    }

    public Loccluster getLoccluster() {
        return loccluster;
    }

    public void setLoccluster(Loccluster loccluster) {
        this.loccluster = loccluster;
    }

    public Offerings getOfferings() {
        return offerings;
    }

    public void setOfferings(Offerings offerings) {
        this.offerings = offerings;
    }

    public Budget getBudget() {
        return budget;
    }

    public void setBudget(Budget budget) {
        this.budget = budget;
    }
}
