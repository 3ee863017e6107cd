/*
 * Holds a customer's address, landmark and pincode, which Gson reads and writes under the keys
 * address, landmark and pincode. It does not implement Parcelable, so RewardCaptureInputModel and
 * PersonalTrainerAtHomeInput parcel its three strings themselves and rebuild it with the
 * three-argument constructor.
 */
package com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address {

    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("pincode")
    @Expose
    private String pincode;

    public Address() {
    }

    /**
     * Any argument may be null; nothing is checked here.
     */
    public Address(String address, String landmark, String pincode) {
        this.address = address;
        this.landmark = landmark;
        this.pincode = pincode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
