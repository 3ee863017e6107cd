/*
 * An empty Parcelable and Serializable type: writeToParcel writes nothing and the Parcel
 * constructor reads nothing, so a round trip through a Parcel yields a fresh instance without
 * fields.
 */
package com.talrolio.fitternity.models.rest;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Category___ implements Parcelable, Serializable {


    public Category___() {
    }

    protected Category___(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name when unparcelling; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<Category___> CREATOR = new Creator<Category___>() {
        @Override
        public Category___ createFromParcel(Parcel source) {
            return new Category___(source);
        }
        @Override
        public Category___[] newArray(int size) {
            return new Category___[size];
        }
    };
}
