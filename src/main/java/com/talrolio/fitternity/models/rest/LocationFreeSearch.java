package com.talrolio.fitternity.models.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationFreeSearch {

    @SerializedName("city")
    @Expose
    private String city;

    public LocationFreeSearch() {
    }

    public LocationFreeSearch(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
