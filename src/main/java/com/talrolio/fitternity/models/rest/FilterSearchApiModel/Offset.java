/*
 * Holds the nullable from and numberOfRecords integers, which Gson maps from the "from" and
 * "number_of_records" keys. The object can be passed through a Parcel. Each Integer is parcelled
 * as a presence byte, followed by an int only when a value is present, so null survives the round
 * trip. Both parcel methods handle from first and numberOfRecords second.
 */
package com.talrolio.fitternity.models.rest.FilterSearchApiModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Offset implements Parcelable {
    @SerializedName("number_of_records")
    @Expose
    private Integer numberOfRecords;
    @SerializedName("from")
    @Expose
    private Integer from;

    /**
     *
     * @param numberOfRecords
     * @param from
     */
    public Offset(Integer from, Integer numberOfRecords) {
        this.from = from;
        this.numberOfRecords = numberOfRecords;
    }

    /**
     *
     * @return
     * The from
     */
    public Integer getFrom() {
        return from;
    }

    /**
     *
     * @param from
     * The from
     */
    public void setFrom(Integer from) {
        this.from = from;
    }

    /**
     *
     * @return
     * The numberOfRecords
     */
    public Integer getNumberOfRecords() {
        return numberOfRecords;
    }

    /**
     *
     * @param numberOfRecords
     * The number_of_records
     */
    public void setNumberOfRecords(Integer numberOfRecords) {
        this.numberOfRecords = numberOfRecords;
    }


    protected Offset(Parcel in) {
        // A zero byte means null and no int follows. Any other byte means the next int is the
        // value.
        if (in.readByte() == 0) {
            from = null;
        } else {
            from = in.readInt();
        }
        if (in.readByte() == 0) {
            numberOfRecords = null;
        } else {
            numberOfRecords = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With from = 20 and numberOfRecords = null, this writes byte 1, int 20, byte 0, which the
        // Parcel constructor reads back as 20 and null.
        if (from == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(from);
        }
        if (numberOfRecords == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(numberOfRecords);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Offset> CREATOR = new Creator<Offset>() {
        @Override
        public Offset createFromParcel(Parcel in) {
            return new Offset(in);
        }

        @Override
        public Offset[] newArray(int size) {
            return new Offset[size];
        }
    };
}
