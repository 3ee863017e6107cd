/*
 * A city with optional coordinates, serialized by Gson under the keys "city", "lat" and "lng".
 */
package com.talrolio.fitternity.models.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationFreeSearch {

    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lng")
    @Expose
    private Double lng;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public LocationFreeSearch() {
    }

    /**
     * Sets only the city; lat and lng stay null, and by default Gson leaves null fields out of the
     * JSON, so only the city is sent.
     */
    public LocationFreeSearch(String city) {
        this.city = city;
    }
}
