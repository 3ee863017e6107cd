package com.talrolio.fitternity.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VipTrialDetailsFormModel implements Parcelable {


    public VipTrialDetailsFormModel() {
    }

    protected VipTrialDetailsFormModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VipTrialDetailsFormModel> CREATOR = new Creator<VipTrialDetailsFormModel>() {
        @Override
        public VipTrialDetailsFormModel createFromParcel(Parcel source) {
            return new VipTrialDetailsFormModel(source);
        }
        @Override
        public VipTrialDetailsFormModel[] newArray(int size) {
            return new VipTrialDetailsFormModel[size];
        }
    };
}
