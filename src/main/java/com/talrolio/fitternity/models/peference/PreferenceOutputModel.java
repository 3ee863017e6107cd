/*
 * Holds the status code and message of a response, mapped by Gson, with setters so callers may
 * replace either. It crosses components as a Parcelable: writeToParcel flattens status then
 * message, and CREATOR rebuilds an instance through the protected Parcel constructor.
 */
package com.talrolio.fitternity.models.peference;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreferenceOutputModel implements Parcelable {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;

    public PreferenceOutputModel() {
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    protected PreferenceOutputModel(Parcel in) {
        // Status is an Integer, not int, and goes through readValue, so a null status written by
        // writeValue comes back as null instead of failing; keep this order in step with
        // writeToParcel.
        this.status = (Integer) in.readValue(PreferenceOutputModel.class.getClassLoader());
        this.message = (String) in.readValue(PreferenceOutputModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PreferenceOutputModel> CREATOR = new Creator<PreferenceOutputModel>() {
        @Override
        public PreferenceOutputModel createFromParcel(Parcel source) {
            return new PreferenceOutputModel(source);
        }
        @Override
        public PreferenceOutputModel[] newArray(int size) {
            return new PreferenceOutputModel[size];
        }
    };
}
