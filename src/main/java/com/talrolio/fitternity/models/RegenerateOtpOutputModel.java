/*
 * Carries the message and status of an OTP regeneration answer. Gson fills it from JSON, and it is
 * passed between Android components as a Parcelable. The Parcel constructor reads the two fields
 * in the order writeToParcel writes them, message first and then status.
 */
package com.talrolio.fitternity.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegenerateOtpOutputModel implements Parcelable {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is an Integer, so a status absent from the JSON stays null rather than 0. Unboxing that
     * null into an int would throw a NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public RegenerateOtpOutputModel() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * readValue returns null for a null that was written, so a missing status is still null after
     * a parcel round trip. A non-null status comes back as the same Integer value.
     */
    protected RegenerateOtpOutputModel(Parcel in) {
        this.message = (String) in.readValue(RegenerateOtpOutputModel.class.getClassLoader());
        this.status = (Integer) in.readValue(RegenerateOtpOutputModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(message);
        dest.writeValue(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegenerateOtpOutputModel> CREATOR = new Creator<RegenerateOtpOutputModel>() {
        @Override
        public RegenerateOtpOutputModel createFromParcel(Parcel source) {
            return new RegenerateOtpOutputModel(source);
        }
        @Override
        public RegenerateOtpOutputModel[] newArray(int size) {
            return new RegenerateOtpOutputModel[size];
        }
    };
}
