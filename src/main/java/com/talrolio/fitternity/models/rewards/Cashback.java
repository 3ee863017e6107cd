/*
 * Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so unparcelling through CREATOR yields a new empty Cashback.
 */
package com.talrolio.fitternity.models.rewards;

import android.os.Parcel;
import android.os.Parcelable;

public class Cashback implements Parcelable {


    public Cashback() {
    }

    protected Cashback(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<Cashback> CREATOR = new Creator<Cashback>() {
        @Override
        public Cashback createFromParcel(Parcel source) {
            return new Cashback(source);
        }
        @Override
        public Cashback[] newArray(int size) {
            return new Cashback[size];
        }
    };
}
