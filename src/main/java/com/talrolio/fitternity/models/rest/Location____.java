/*
 * An area and city with coordinates, read from JSON by Gson and passable between Android
 * components as a Parcelable. The Parcel constructor reads area, city, lat and lng in the same
 * order writeToParcel writes them, so the two methods must change together.
 */
package com.talrolio.fitternity.models.rest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location____ implements Parcelable {

    @SerializedName("area")
    @Expose
    private String area;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("lat")
    @Expose
    private Double lat;

    public Location____() {
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    /**
     * The JSON key "long" is a Java keyword and cannot name a field, so it maps onto the field
     * lng, while the accessors are named getLong and setLong.
     */
    @SerializedName("long")
    @Expose
    private Double lng;

    public Double getLong() {
        return lng;
    }

    public void setLong(Double lng) {
        this.lng = lng;
    }

    protected Location____(Parcel in) {
        this.area = (String) in.readValue(Location____.class.getClassLoader());
        this.city = (String) in.readValue(Location____.class.getClassLoader());
        // Both coordinates are boxed Doubles; a null written by writeValue reads back as null, so
        // a missing coordinate survives the round trip.
        this.lat = (Double) in.readValue(Location____.class.getClassLoader());
        this.lng = (Double) in.readValue(Location____.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(area);
        dest.writeValue(city);
        dest.writeValue(lat);
        dest.writeValue(lng);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Location____> CREATOR = new Creator<Location____>() {
        @Override
        public Location____ createFromParcel(Parcel source) {
            return new Location____(source);
        }
        @Override
        public Location____[] newArray(int size) {
            return new Location____[size];
        }
    };
}
