package com.talrolio.fitternity.models.rewards;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardCaptureInputModel implements Parcelable {


    public RewardCaptureInputModel() {
    }

    protected RewardCaptureInputModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RewardCaptureInputModel> CREATOR = new Creator<RewardCaptureInputModel>() {
        @Override
        public RewardCaptureInputModel createFromParcel(Parcel source) {
            return new RewardCaptureInputModel(source);
        }
        @Override
        public RewardCaptureInputModel[] newArray(int size) {
            return new RewardCaptureInputModel[size];
        }
    };
}
