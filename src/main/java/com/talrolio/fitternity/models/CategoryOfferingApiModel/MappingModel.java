package com.talrolio.fitternity.models.CategoryOfferingApiModel;

import android.os.Parcel;
import android.os.Parcelable;

public class MappingModel implements Parcelable {


    public MappingModel() {
    }

    protected MappingModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MappingModel> CREATOR = new Creator<MappingModel>() {
        @Override
        public MappingModel createFromParcel(Parcel source) {
            return new MappingModel(source);
        }
        @Override
        public MappingModel[] newArray(int size) {
            return new MappingModel[size];
        }
    };
}
