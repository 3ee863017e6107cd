/*
 * A Parcelable with no fields. writeToParcel adds nothing to the parcel and the Parcel constructor
 * reads nothing, so an instance passed between components arrives as a new empty object. Fields
 * added here need a write and a read in matching order.
 */
package com.talrolio.fitternity.models.trails.healthytiffins;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthyTiffinsOutputModel implements Parcelable {


    public HealthyTiffinsOutputModel() {
    }

    protected HealthyTiffinsOutputModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HealthyTiffinsOutputModel> CREATOR = new Creator<HealthyTiffinsOutputModel>() {
        @Override
        public HealthyTiffinsOutputModel createFromParcel(Parcel source) {
            return new HealthyTiffinsOutputModel(source);
        }
        @Override
        public HealthyTiffinsOutputModel[] newArray(int size) {
            return new HealthyTiffinsOutputModel[size];
        }
    };
}
