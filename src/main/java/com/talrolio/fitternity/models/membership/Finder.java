/*
 * Holds a Gson-decoded venue summary: a boxed id, a boxed average rating and a nested Location
 * that holds a name. Finder and Location both implement Parcelable with hand-written code, and
 * Location is also Serializable. When a Finder is parceled, writeValue hands the Location to its
 * own writeToParcel, and readValue later rebuilds it through Location.CREATOR. The read and write
 * orders of both classes must therefore each stay consistent.
 */
package com.talrolio.fitternity.models.membership;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Finder implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * average_rating is a boxed Double, so an absent rating stays null rather than 0.0. The field
     * keeps the JSON spelling, which carries into getAverage_rating.
     */
    @SerializedName("average_rating")
    @Expose
    private Double average_rating;
    @SerializedName("location")
    @Expose
    private Location location;

    /**
     * Declared as a static nested class, so a Location can be created, decoded and parceled
     * without an enclosing Finder.
     */
    public static class Location implements Parcelable, Serializable {

        @SerializedName("name")
        @Expose
        public String name;

        public Location() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Rebuilds the single name value. A null name comes back as null.
         */
        protected Location(Parcel in) {
            this.name = (String) in.readValue(Location.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(name);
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

    public Finder() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Double getAverage_rating() {
        return average_rating;
    }

    public void setAverage_rating(Double average_rating) {
        this.average_rating = average_rating;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Reads id, average_rating and location in writeToParcel's order. The casts to Integer and
     * Double accept null, which is how missing values come back.
     */
    protected Finder(Parcel in) {
        this.id = (Integer) in.readValue(Finder.class.getClassLoader());
        this.average_rating = (Double) in.readValue(Finder.class.getClassLoader());
        // readValue needs a loader that can see Location to rebuild it. Finder's own loader is
        // used because Location is nested inside Finder.
        this.location = (Location) in.readValue(Finder.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(average_rating);
        dest.writeValue(location);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reaches this factory through the public static CREATOR field when it unparcels a
     * Finder.
     */
    public static final Creator<Finder> CREATOR = new Creator<Finder>() {
        @Override
        public Finder createFromParcel(Parcel source) {
            return new Finder(source);
        }
        @Override
        public Finder[] newArray(int size) {
            return new Finder[size];
        }
    };
}
