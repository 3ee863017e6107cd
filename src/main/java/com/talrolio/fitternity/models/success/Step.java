/*
 * An empty Parcelable: nothing is written or read, so each instance created from a parcel is blank
 * and consumes none of it.
 */
package com.talrolio.fitternity.models.success;

import android.os.Parcel;
import android.os.Parcelable;

public class Step implements Parcelable {


    public Step() {
    }

    protected Step(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Step> CREATOR = new Creator<Step>() {
        @Override
        public Step createFromParcel(Parcel source) {
            return new Step(source);
        }
        @Override
        public Step[] newArray(int size) {
            return new Step[size];
        }
    };
}
