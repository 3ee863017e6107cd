/*
 * A Parcelable with no state. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so every round trip yields a fresh empty instance. Any field added here needs a
 * matching write and read in the same order.
 */
package com.talrolio.fitternity.models.search;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryObject implements Parcelable {


    public CategoryObject() {
    }

    protected CategoryObject(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CategoryObject> CREATOR = new Creator<CategoryObject>() {
        @Override
        public CategoryObject createFromParcel(Parcel source) {
            return new CategoryObject(source);
        }
        @Override
        public CategoryObject[] newArray(int size) {
            return new CategoryObject[size];
        }
    };
}
