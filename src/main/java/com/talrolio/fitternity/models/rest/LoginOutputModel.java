package com.talrolio.fitternity.models.rest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginOutputModel implements Parcelable {

    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;

    public LoginOutputModel() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    protected LoginOutputModel(Parcel in) {
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.message = (String) in.readValue(LoginOutputModel.class.getClassLoader());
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

    public static final Creator<LoginOutputModel> CREATOR = new Creator<LoginOutputModel>() {
        @Override
        public LoginOutputModel createFromParcel(Parcel source) {
            return new LoginOutputModel(source);
        }
        @Override
        public LoginOutputModel[] newArray(int size) {
            return new LoginOutputModel[size];
        }
    };
}
