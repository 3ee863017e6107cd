/*
 * Describes the paging window of a search request: the index to start from and how many records to
 * return. Gson maps it to JSON, and it is parceled as two nullable Integers in the order from,
 * then number_of_records.
 */
package com.talrolio.fitternity.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Offset implements Parcelable {

    /**
     * Integer, so an unset start index stays null and Gson leaves it out of the JSON it writes.
     */
    @SerializedName("from")
    private Integer mFrom;
    @SerializedName("number_of_records")
    private Integer mNumberOfRecords;

    /**
     * 
     * @return
     *     The from
     */
    public Integer getFrom() {
        return mFrom;
    }

    /**
     * 
     * @param from
     *     The from
     */
    public void setFrom(Integer from) {
        mFrom = from;
    }

    /**
     * 
     * @return
     *     The numberOfRecords
     */
    public Integer getNumberOfRecords() {
        return mNumberOfRecords;
    }

    /**
     * 
     * @param numberOfRecords
     *     The number_of_records
     */
    public void setNumberOfRecords(Integer numberOfRecords) {
        mNumberOfRecords = numberOfRecords;
    }

    public static final Creator<Offset> CREATOR = new Creator<Offset>() {
        @Override
        public Offset createFromParcel(Parcel source) {
            return new Offset(source);
        }

        @Override
        public Offset[] newArray(int size) {
            return new Offset[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value, so a null from or count round-trips as null, where unboxing
        // into writeInt would throw.
        dest.writeValue(this.mFrom);
        dest.writeValue(this.mNumberOfRecords);
    }

    public Offset() {
    }

    protected Offset(Parcel in) {
        // The reads must follow the write order; both slots are Integer, so swapping them would
        // silently exchange start index and count.
        this.mFrom = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mNumberOfRecords = (Integer) in.readValue(Integer.class.getClassLoader());
    }

}
