package com.talrolio.fitternity.models.search;

import android.os.Parcel;
import android.os.Parcelable;

public class Geometry implements Parcelable {


    public Geometry() {
    }

    protected Geometry(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Geometry> CREATOR = new Creator<Geometry>() {
        @Override
        public Geometry createFromParcel(Parcel source) {
            return new Geometry(source);
        }
        @Override
        public Geometry[] newArray(int size) {
            return new Geometry[size];
        }
    };
}
