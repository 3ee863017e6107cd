/*
 * Names the field to sort search results on and the sort direction, both as plain strings. Gson
 * maps it to JSON, and it is parceled as order, then sortfield.
 */
package com.talrolio.fitternity.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Sort implements Parcelable {

    @SerializedName("order")
    private String mOrder;
    /**
     * The JSON key is sortfield as one word, so the annotation has to keep that exact spelling.
     */
    @SerializedName("sortfield")
    private String mSortfield;

    /**
     * 
     * @return
     *     The order
     */
    public String getOrder() {
        return mOrder;
    }

    /**
     * 
     * @param order
     *     The order
     */
    public void setOrder(String order) {
        mOrder = order;
    }

    /**
     * 
     * @return
     *     The sortfield
     */
    public String getSortfield() {
        return mSortfield;
    }

    /**
     * 
     * @param sortfield
     *     The sortfield
     */
    public void setSortfield(String sortfield) {
        mSortfield = sortfield;
    }

    public static final Creator<Sort> CREATOR = new Creator<Sort>() {
        @Override
        public Sort createFromParcel(Parcel source) {
            return new Sort(source);
        }

        @Override
        public Sort[] newArray(int size) {
            return new Sort[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it, so either value may be unset; the
        // constructor reads them back in this same order.
        dest.writeString(this.mOrder);
        dest.writeString(this.mSortfield);
    }

    public Sort() {
    }

    protected Sort(Parcel in) {
        // Both slots are strings, so reading them in the wrong order would swap direction and
        // field without an error.
        this.mOrder = in.readString();
        this.mSortfield = in.readString();
    }

}
