package com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthyTiffinsClaimSearchInput implements Parcelable {


    public HealthyTiffinsClaimSearchInput() {
    }

    protected HealthyTiffinsClaimSearchInput(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HealthyTiffinsClaimSearchInput> CREATOR = new Creator<HealthyTiffinsClaimSearchInput>() {
        @Override
        public HealthyTiffinsClaimSearchInput createFromParcel(Parcel source) {
            return new HealthyTiffinsClaimSearchInput(source);
        }
        @Override
        public HealthyTiffinsClaimSearchInput[] newArray(int size) {
            return new HealthyTiffinsClaimSearchInput[size];
        }
    };
}
