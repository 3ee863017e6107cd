package com.talrolio.fitternity.models.rest.FilterSearchApiModel;

import android.os.Parcel;
import android.os.Parcelable;

public class FreeTextInputModel implements Parcelable {


    public FreeTextInputModel() {
    }

    protected FreeTextInputModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FreeTextInputModel> CREATOR = new Creator<FreeTextInputModel>() {
        @Override
        public FreeTextInputModel createFromParcel(Parcel source) {
            return new FreeTextInputModel(source);
        }
        @Override
        public FreeTextInputModel[] newArray(int size) {
            return new FreeTextInputModel[size];
        }
    };
}
