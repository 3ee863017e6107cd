package com.talrolio.fitternity.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RegenerateOtpOutputModel implements Parcelable {


    public RegenerateOtpOutputModel() {
    }

    protected RegenerateOtpOutputModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
