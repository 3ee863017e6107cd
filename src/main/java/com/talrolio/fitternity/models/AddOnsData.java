/*
 * Holds the add-on pass id and the insurance id that Gson reads from JSON, and can travel in a
 * Bundle or Intent as a Parcelable. writeToParcel and the Parcel constructor move the two fields
 * in the same order.
 */
package com.talrolio.fitternity.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddOnsData implements Parcelable {

    /**
     * Null when the JSON has no such key.
     */
    @SerializedName("addon_pass_id")
    @Expose
    private String addonPassId;
    @SerializedName("insurance_id")
    @Expose
    private String insuranceId;

    public AddOnsData() {
    }

    public String getAddonPassId() {
        return addonPassId;
    }

    public void setAddonPassId(String addonPassId) {
        this.addonPassId = addonPassId;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    /**
     * Reads must keep the order used in writeToParcel, and readValue returns null for a field that
     * was written as null.
     */
    protected AddOnsData(Parcel in) {
        this.addonPassId = (String) in.readValue(AddOnsData.class.getClassLoader());
        this.insuranceId = (String) in.readValue(AddOnsData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(addonPassId);
        dest.writeValue(insuranceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform uses this to rebuild instances from a Parcel.
     */
    public static final Creator<AddOnsData> CREATOR = new Creator<AddOnsData>() {
        @Override
        public AddOnsData createFromParcel(Parcel source) {
            return new AddOnsData(source);
        }
        @Override
        public AddOnsData[] newArray(int size) {
            return new AddOnsData[size];
        }
    };
}
