/*
 * A Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing. An instance therefore carries only its type when passed between Android components.
 */
package com.talrolio.fitternity.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ProceedWithoutOtpOutputModel implements Parcelable {


    public ProceedWithoutOtpOutputModel() {
    }

    protected ProceedWithoutOtpOutputModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel finds this field by the name CREATOR. Because nothing is read, each instance it
     * returns is a fresh empty object.
     */
    public static final Creator<ProceedWithoutOtpOutputModel> CREATOR = new Creator<ProceedWithoutOtpOutputModel>() {
        @Override
        public ProceedWithoutOtpOutputModel createFromParcel(Parcel source) {
            return new ProceedWithoutOtpOutputModel(source);
        }
        @Override
        public ProceedWithoutOtpOutputModel[] newArray(int size) {
            return new ProceedWithoutOtpOutputModel[size];
        }
    };
}
