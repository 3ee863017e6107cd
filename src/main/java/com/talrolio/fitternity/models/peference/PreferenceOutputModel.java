package com.talrolio.fitternity.models.peference;

import android.os.Parcel;
import android.os.Parcelable;

public class PreferenceOutputModel implements Parcelable {


    public PreferenceOutputModel() {
    }

    protected PreferenceOutputModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PreferenceOutputModel> CREATOR = new Creator<PreferenceOutputModel>() {
        @Override
        public PreferenceOutputModel createFromParcel(Parcel source) {
            return new PreferenceOutputModel(source);
        }
        @Override
        public PreferenceOutputModel[] newArray(int size) {
            return new PreferenceOutputModel[size];
        }
    };
}
