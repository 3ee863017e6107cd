/*
 * An empty Parcelable and Serializable type: writeToParcel writes nothing and the Parcel
 * constructor reads nothing, so a round trip through a Parcel yields a fresh instance without
 * fields.
 */
package com.talrolio.fitternity.models.rest;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Categorytag_ implements Parcelable, Serializable {


    public Categorytag_() {
    }

    protected Categorytag_(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name when unparcelling; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<Categorytag_> CREATOR = new Creator<Categorytag_>() {
        @Override
        public Categorytag_ createFromParcel(Parcel source) {
            return new Categorytag_(source);
        }
        @Override
        public Categorytag_[] newArray(int size) {
            return new Categorytag_[size];
        }
    };
}
