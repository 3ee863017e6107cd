package com.talrolio.fitternity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the category list request: the city whose categories are asked for.
 */
public class CityId {

    @SerializedName("city_id")
    @Expose
    private int cityId;

    public CityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCityId() {
        return cityId;
    }
}
