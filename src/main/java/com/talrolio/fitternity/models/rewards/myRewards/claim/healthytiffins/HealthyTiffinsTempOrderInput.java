package com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthyTiffinsTempOrderInput implements Parcelable {


    public HealthyTiffinsTempOrderInput() {
    }

    protected HealthyTiffinsTempOrderInput(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HealthyTiffinsTempOrderInput> CREATOR = new Creator<HealthyTiffinsTempOrderInput>() {
        @Override
        public HealthyTiffinsTempOrderInput createFromParcel(Parcel source) {
            return new HealthyTiffinsTempOrderInput(source);
        }
        @Override
        public HealthyTiffinsTempOrderInput[] newArray(int size) {
            return new HealthyTiffinsTempOrderInput[size];
        }
    };
}
