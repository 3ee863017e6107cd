/*
 * Holds the opening and closing hour strings for one day, filled by Gson from the "opening_hour"
 * and "closing_hour" keys, and passes them between Android components as a Parcelable that writes
 * and reads the two strings in the same order.
 */
package com.talrolio.fitternity.models.vendor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Saturday implements Parcelable {

    @SerializedName("opening_hour")
    @Expose
    private String openingHour;
    @SerializedName("closing_hour")
    @Expose
    private String closingHour;

    /**
     * 
     * @return
     *     The openingHour
     */
    public String getOpeningHour() {
        return openingHour;
    }

    /**
     * 
     * @param openingHour
     *     The opening_hour
     */
    public void setOpeningHour(String openingHour) {
        this.openingHour = openingHour;
    }

    /**
     * 
     * @return
     *     The closingHour
     */
    public String getClosingHour() {
        return closingHour;
    }

    /**
     * 
     * @param closingHour
     *     The closing_hour
     */
    public void setClosingHour(String closingHour) {
        this.closingHour = closingHour;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // openingHour is written first, and the Parcel constructor reads it first, so the two
        // strings keep their order; null strings pass through as null.
        dest.writeString(this.openingHour);
        dest.writeString(this.closingHour);
    }

    /**
     * A no-arg constructor for Gson and for callers, leaving both hours null until they are set.
     */
    public Saturday() { }

    protected Saturday(Parcel in) {
        this.openingHour = in.readString();
        this.closingHour = in.readString();
    }

    public static final Parcelable.Creator<Saturday> CREATOR = new Parcelable.Creator<Saturday>() {
        @Override
        public Saturday createFromParcel(Parcel source) {
            return new Saturday(source);
        }

        @Override
        public Saturday[] newArray(int size) {
            // Allocates an array of the requested length with every slot null.
            return new Saturday[size];
        }
    };
}
