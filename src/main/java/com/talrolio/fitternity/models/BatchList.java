/*
 * Batch list that Android can put into a Parcel and rebuild, by writing and reading its elements
 * as a typed list through Batch's CREATOR.
 */
package com.talrolio.fitternity.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrolio.fitternity.models.vendor.Batch;

import java.util.ArrayList;

public class BatchList extends ArrayList<Batch> implements Parcelable {

    public static final Creator<BatchList> CREATOR = new Creator<BatchList>() {
        @Override
        public BatchList createFromParcel(Parcel in) {
            return new BatchList(in);
        }

        @Override
        public BatchList[] newArray(int size) {
            return new BatchList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this);
    }

    public BatchList() {
        super();
    }

    /**
     * Starts empty, then fills itself from the parcel; it must read exactly what writeToParcel
     * wrote with writeTypedList.
     */
    protected BatchList(Parcel in) {
        in.readTypedList(this, Batch.CREATOR);
    }

}
