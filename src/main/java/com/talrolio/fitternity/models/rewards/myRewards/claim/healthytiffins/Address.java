package com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A delivery address as a claim sends it: the address lines, a landmark and the pin code.
 */
public class Address {

    @SerializedName("line1")
    @Expose
    private String line1;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("pincode")
    @Expose
    private String pincode;

    public Address(String line1, String landmark, String pincode) {
        this.line1 = line1;
        this.landmark = landmark;
        this.pincode = pincode;
    }

    public String getLine1() {
        return line1;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getPincode() {
        return pincode;
    }
}
