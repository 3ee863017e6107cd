/*
 * Carries no data through a Parcel. Both the write and the read are empty, so creating an instance
 * from any parcel gives a blank one and consumes no bytes. Fields added here must be written and
 * read in the same order.
 */
package com.talrolio.fitternity.models.search;

import android.os.Parcel;
import android.os.Parcelable;

public class MetaDataInner implements Parcelable {


    public MetaDataInner() {
    }

    protected MetaDataInner(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MetaDataInner> CREATOR = new Creator<MetaDataInner>() {
        @Override
        public MetaDataInner createFromParcel(Parcel source) {
            return new MetaDataInner(source);
        }
        @Override
        public MetaDataInner[] newArray(int size) {
            return new MetaDataInner[size];
        }
    };
}
