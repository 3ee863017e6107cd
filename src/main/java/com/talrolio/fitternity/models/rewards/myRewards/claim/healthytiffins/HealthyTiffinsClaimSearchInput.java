package com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What a healthy tiffin claim searches meals by: the city, the area to deliver to and veg or
 * non-veg.
 */
public class HealthyTiffinsClaimSearchInput {

    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("food_preference")
    @Expose
    private String foodPreference;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getFoodPreference() {
        return foodPreference;
    }

    public void setFoodPreference(String foodPreference) {
        this.foodPreference = foodPreference;
    }
}
