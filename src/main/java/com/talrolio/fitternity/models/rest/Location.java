/*
 * A named location with an id, read from JSON by Gson and passable as a Parcelable or
 * Serializable; name is public as well as reachable through its getter. The Parcel constructor
 * reads name and then id, the same order in which writeToParcel writes them.
 */
package com.talrolio.fitternity.models.rest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Location implements Parcelable, Serializable {

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("id")
    @Expose
    private Integer id;

    public Location() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    protected Location(Parcel in) {
        this.name = (String) in.readValue(Location.class.getClassLoader());
        // id is a boxed Integer, so a null id written by writeValue comes back as null rather than
        // failing the cast.
        this.id = (Integer) in.readValue(Location.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }
        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
