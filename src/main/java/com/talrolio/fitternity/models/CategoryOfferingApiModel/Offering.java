package com.talrolio.fitternity.models.CategoryOfferingApiModel;

import android.os.Parcel;
import android.os.Parcelable;

public class Offering implements Parcelable {


    public Offering() {
    }

    protected Offering(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Offering> CREATOR = new Creator<Offering>() {
        @Override
        public Offering createFromParcel(Parcel source) {
            return new Offering(source);
        }
        @Override
        public Offering[] newArray(int size) {
            return new Offering[size];
        }
    };
}
