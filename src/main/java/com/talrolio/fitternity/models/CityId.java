/*
 * Wraps a city id under the JSON key city_id. After the no-argument constructor, with no setter
 * call, the id stays 0.
 */
package com.talrolio.fitternity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityId {

    @SerializedName("city_id")
    @Expose
    private int cityId;

    public CityId() {
    }

    public CityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
}
