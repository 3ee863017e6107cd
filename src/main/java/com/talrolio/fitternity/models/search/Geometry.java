/*
 * Holds a list of coordinates, kept as strings, from the JSON key coordinates, and carries it
 * through a Parcel as one value.
 */
package com.talrolio.fitternity.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Geometry implements Parcelable {

    @SerializedName("coordinates")
    @Expose
    private List<String> coordinates;

    public Geometry() {
    }

    public List<String> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<String> coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * writeValue stores a List as a list of values, and readValue rebuilds it as an ArrayList of
     * the same strings. The unchecked cast therefore holds as long as every element is a String. A
     * null list comes back as null.
     */
    protected Geometry(Parcel in) {
        this.coordinates = (List<String>) in.readValue(Geometry.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(coordinates);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Geometry> CREATOR = new Creator<Geometry>() {
        @Override
        public Geometry createFromParcel(Parcel source) {
            return new Geometry(source);
        }
        @Override
        public Geometry[] newArray(int size) {
            return new Geometry[size];
        }
    };
}
