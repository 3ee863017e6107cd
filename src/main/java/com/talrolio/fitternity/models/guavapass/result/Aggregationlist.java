package com.talrolio.fitternity.models.guavapass.result;

import android.os.Parcel;
import android.os.Parcelable;

public class Aggregationlist implements Parcelable {


    public Aggregationlist() {
    }

    protected Aggregationlist(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Aggregationlist> CREATOR = new Creator<Aggregationlist>() {
        @Override
        public Aggregationlist createFromParcel(Parcel source) {
            return new Aggregationlist(source);
        }
        @Override
        public Aggregationlist[] newArray(int size) {
            return new Aggregationlist[size];
        }
    };
}
