package com.talrolio.fitternity.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateTempModelOutput implements Parcelable {

    @SerializedName("status")
    @Expose
    private int status;

    public GenerateTempModelOutput() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    protected GenerateTempModelOutput(Parcel in) {
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GenerateTempModelOutput> CREATOR = new Creator<GenerateTempModelOutput>() {
        @Override
        public GenerateTempModelOutput createFromParcel(Parcel source) {
            return new GenerateTempModelOutput(source);
        }
        @Override
        public GenerateTempModelOutput[] newArray(int size) {
            return new GenerateTempModelOutput[size];
        }
    };
}
