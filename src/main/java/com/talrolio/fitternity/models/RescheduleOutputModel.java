package com.talrolio.fitternity.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RescheduleOutputModel implements Parcelable {


    public RescheduleOutputModel() {
    }

    protected RescheduleOutputModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RescheduleOutputModel> CREATOR = new Creator<RescheduleOutputModel>() {
        @Override
        public RescheduleOutputModel createFromParcel(Parcel source) {
            return new RescheduleOutputModel(source);
        }
        @Override
        public RescheduleOutputModel[] newArray(int size) {
            return new RescheduleOutputModel[size];
        }
    };
}
