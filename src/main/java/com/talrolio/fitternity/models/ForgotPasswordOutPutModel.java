/*
 * Holds a message and a status code filled by Gson, and parcels them by writing and reading the
 * two values in the same order.
 */
package com.talrolio.fitternity.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordOutPutModel implements Parcelable {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private Integer status;

    public ForgotPasswordOutPutModel() {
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
     * Message is read before status because writeToParcel writes it first. readValue's type tags
     * let a null status come back as null, while reversing the two reads would throw a
     * ClassCastException on the casts.
     */
    protected ForgotPasswordOutPutModel(Parcel in) {
        this.message = (String) in.readValue(ForgotPasswordOutPutModel.class.getClassLoader());
        this.status = (Integer) in.readValue(ForgotPasswordOutPutModel.class.getClassLoader());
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

    /**
     * Parcel needs this static field, named exactly CREATOR, to rebuild single objects and arrays
     * of them.
     */
    public static final Creator<ForgotPasswordOutPutModel> CREATOR = new Creator<ForgotPasswordOutPutModel>() {
        @Override
        public ForgotPasswordOutPutModel createFromParcel(Parcel source) {
            return new ForgotPasswordOutPutModel(source);
        }
        @Override
        public ForgotPasswordOutPutModel[] newArray(int size) {
            return new ForgotPasswordOutPutModel[size];
        }
    };
}
