/*
 * Holds a city, a location and a food preference under the JSON keys city, location and
 * food_preference, and carries them between Android components as a Parcelable. Gson reads and
 * writes the fields by their serialized names, while the Parcel constructor and writeToParcel move
 * the same three strings in one fixed order.
 */
package com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HealthyTiffinsClaimSearchInput implements Parcelable {


    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("food_preference")
    @Expose
    private String foodPreference;

    public HealthyTiffinsClaimSearchInput() {
    }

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

    /**
     * Reads the three values in the order writeToParcel writes them: city, then location, then
     * foodPreference. A null written with writeValue comes back as null.
     */
    protected HealthyTiffinsClaimSearchInput(Parcel in) {
        this.city = (String) in.readValue(String.class.getClassLoader());
        this.location = (String) in.readValue(String.class.getClassLoader());
        this.foodPreference = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(city);
        dest.writeValue(location);
        dest.writeValue(foodPreference);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel rebuilds instances through createFromParcel, and calls newArray to size the array
     * when it reads a typed array of this class.
     */
    public static final Creator<HealthyTiffinsClaimSearchInput> CREATOR = new Creator<HealthyTiffinsClaimSearchInput>() {
        @Override
        public HealthyTiffinsClaimSearchInput createFromParcel(Parcel source) {
            return new HealthyTiffinsClaimSearchInput(source);
        }
        @Override
        public HealthyTiffinsClaimSearchInput[] newArray(int size) {
            return new HealthyTiffinsClaimSearchInput[size];
        }
    };
}
