/*
 * Holds a latitude and longitude pair as strings, which Gson fills from the "lat" and "long" JSON
 * keys. The object can be passed through a Parcel. No numeric parsing happens here, so callers
 * must convert the strings themselves. The Parcel constructor reads the two strings in the same
 * order that writeToParcel writes them.
 */
package com.talrolio.fitternity.models.rest.FilterSearchApiModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Geolocation implements Parcelable {

    @SerializedName("lat")
    @Expose
    private String lat;
    /**
     * The JSON key is "long", which is a Java keyword, so the field takes a leading underscore
     * while the annotation keeps the key name.
     */
    @SerializedName("long")
    @Expose
    private String _long;

    /**
     *
     * @return
     * The lat
     */
    public String getLat() {
        return lat;
    }

    /**
     *
     * @param lat
     * The lat
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     *
     * @return
     * The _long
     */
    public String getLong() {
        return _long;
    }

    /**
     *
     * @param _long
     * The long
     */
    public void setLong(String _long) {
        this._long = _long;
    }


    protected Geolocation(Parcel in) {
        lat = in.readString();
        _long = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lat);
        dest.writeString(_long);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this public static CREATOR, and newArray only sizes an
     * empty array.
     */
    public static final Creator<Geolocation> CREATOR = new Creator<Geolocation>() {
        @Override
        public Geolocation createFromParcel(Parcel in) {
            return new Geolocation(in);
        }

        @Override
        public Geolocation[] newArray(int size) {
            return new Geolocation[size];
        }
    };
}
