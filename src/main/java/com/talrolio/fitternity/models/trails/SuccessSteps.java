package com.talrolio.fitternity.models.trails;

import android.os.Parcel;
import android.os.Parcelable;

public class SuccessSteps implements Parcelable {


    public SuccessSteps() {
    }

    protected SuccessSteps(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SuccessSteps> CREATOR = new Creator<SuccessSteps>() {
        @Override
        public SuccessSteps createFromParcel(Parcel source) {
            return new SuccessSteps(source);
        }
        @Override
        public SuccessSteps[] newArray(int size) {
            return new SuccessSteps[size];
        }
    };
}
