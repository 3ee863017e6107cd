/*
 * Holds a pair of strings that Gson reads from the JSON keys "field" and "value", and implements
 * Parcelable by writing both strings and reading them back in that order.
 */
package com.talrolio.fitternity.models.success;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BookingDetail implements Parcelable {
    @SerializedName("field")
    private String mField;
    @SerializedName("value")
    private String mValue;

    public String getField() {
        return mField;
    }

    public void setField(String field) {
        mField = field;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mField);
        dest.writeString(this.mValue);
    }

    public BookingDetail() {
    }

    /**
     * Reads field and then value, mirroring writeToParcel. Both are plain strings, so swapping the
     * order on one side would silently swap the two values, with no type check to catch it.
     */
    protected BookingDetail(Parcel in) {
        this.mField = in.readString();
        this.mValue = in.readString();
    }

    public static final Parcelable.Creator<BookingDetail> CREATOR = new Parcelable.Creator<BookingDetail>() {
        @Override
        public BookingDetail createFromParcel(Parcel source) {
            return new BookingDetail(source);
        }

        @Override
        public BookingDetail[] newArray(int size) {
            return new BookingDetail[size];
        }
    };
}
