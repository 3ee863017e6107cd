package com.talrolio.fitternity.models.rest;

import android.os.Parcel;
import android.os.Parcelable;

public class Location____ implements Parcelable {


    public Location____() {
    }

    protected Location____(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Location____> CREATOR = new Creator<Location____>() {
        @Override
        public Location____ createFromParcel(Parcel source) {
            return new Location____(source);
        }
        @Override
        public Location____[] newArray(int size) {
            return new Location____[size];
        }
    };
}
