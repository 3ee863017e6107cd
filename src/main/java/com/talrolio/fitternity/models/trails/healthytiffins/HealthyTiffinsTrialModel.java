package com.talrolio.fitternity.models.trails.healthytiffins;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthyTiffinsTrialModel implements Parcelable {


    public HealthyTiffinsTrialModel() {
    }

    protected HealthyTiffinsTrialModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HealthyTiffinsTrialModel> CREATOR = new Creator<HealthyTiffinsTrialModel>() {
        @Override
        public HealthyTiffinsTrialModel createFromParcel(Parcel source) {
            return new HealthyTiffinsTrialModel(source);
        }
        @Override
        public HealthyTiffinsTrialModel[] newArray(int size) {
            return new HealthyTiffinsTrialModel[size];
        }
    };
}
