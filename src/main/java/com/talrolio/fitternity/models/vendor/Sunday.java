/*
 * Keeps the opening and closing hour strings read from the "opening_hour" and "closing_hour" JSON
 * keys, and carries them across Android components as a Parcelable.
 */
package com.talrolio.fitternity.models.vendor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sunday implements Parcelable {

    @SerializedName("opening_hour")
    @Expose
    private String openingHour;
    @SerializedName("closing_hour")
    @Expose
    private String closingHour;

    /**
     * @return The openingHour
     */
    public String getOpeningHour() {
        return openingHour;
    }

    /**
     * @param openingHour The opening_hour
     */
    public void setOpeningHour(String openingHour) {
        this.openingHour = openingHour;
    }

    /**
     * @return The closingHour
     */
    public String getClosingHour() {
        return closingHour;
    }

    /**
     * @param closingHour The closing_hour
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
        dest.writeString(this.openingHour);
        // The order, opening then closing, must match the reads in the Parcel constructor.
        dest.writeString(this.closingHour);
    }

    public Sunday() {
    }

    /**
     * Called from CREATOR.createFromParcel; readString gives back null wherever a null string was
     * written.
     */
    protected Sunday(Parcel in) {
        this.openingHour = in.readString();
        this.closingHour = in.readString();
    }

    /**
     * Static CREATOR that Android requires to rebuild Sunday objects and arrays from a Parcel.
     */
    public static final Creator<Sunday> CREATOR = new Creator<Sunday>() {
        @Override
        public Sunday createFromParcel(Parcel source) {
            return new Sunday(source);
        }

        @Override
        public Sunday[] newArray(int size) {
            return new Sunday[size];
        }
    };
}
