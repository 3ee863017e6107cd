package com.talrolio.fitternity.models.rest.FilterSearchApiModel;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterSearchOutputModel implements Parcelable {


    public FilterSearchOutputModel() {
    }

    protected FilterSearchOutputModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterSearchOutputModel> CREATOR = new Creator<FilterSearchOutputModel>() {
        @Override
        public FilterSearchOutputModel createFromParcel(Parcel source) {
            return new FilterSearchOutputModel(source);
        }
        @Override
        public FilterSearchOutputModel[] newArray(int size) {
            return new FilterSearchOutputModel[size];
        }
    };
}
