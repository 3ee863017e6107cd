package com.talrolio.fitternity.models.rest;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationFreeSearch implements Parcelable {


    public LocationFreeSearch() {
    }

    protected LocationFreeSearch(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocationFreeSearch> CREATOR = new Creator<LocationFreeSearch>() {
        @Override
        public LocationFreeSearch createFromParcel(Parcel source) {
            return new LocationFreeSearch(source);
        }
        @Override
        public LocationFreeSearch[] newArray(int size) {
            return new LocationFreeSearch[size];
        }
    };
}
