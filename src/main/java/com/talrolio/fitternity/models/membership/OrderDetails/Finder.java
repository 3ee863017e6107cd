/*
 * Holds Gson-decoded venue details for an order: id, name, cover image, location, address and a
 * nested Geo with latitude and longitude. Finder itself implements neither Parcelable nor
 * Serializable. Only the nested Geo implements them, and its hand-written parcel code writes lat
 * and then lon. Finder declares no constructor, so Gson uses Java's default no-argument one.
 */
package com.talrolio.fitternity.models.membership.OrderDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Finder {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * name is public and also has accessors, so setting it directly and calling setName have the
     * same effect.
     */
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("cover_image")
    @Expose
    private String coverImage;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("geo")
    @Expose
    private Geo geo;

    /**
     * Declared as a static nested class, so a Geo can exist and be parceled without a Finder.
     */
    public static class Geo implements Parcelable, Serializable {

        /**
         * Coordinates are kept as strings exactly as received, so callers must parse them. A null
         * lat or lon stays null.
         */
        @SerializedName("lat")
        @Expose
        private String lat;
        @SerializedName("lon")
        @Expose
        private String lon;

        public Geo() {
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        /**
         * Reads lat and then lon, the order that writeToParcel writes them. Swapping the two would
         * transpose the coordinates without any error.
         */
        protected Geo(Parcel in) {
            this.lat = (String) in.readValue(Geo.class.getClassLoader());
            this.lon = (String) in.readValue(Geo.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(lat);
            dest.writeValue(lon);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Java code exposes the factory as this public static CREATOR field, where Android's
         * Parcel looks for it by name.
         */
        public static final Creator<Geo> CREATOR = new Creator<Geo>() {
            @Override
            public Geo createFromParcel(Parcel source) {
                return new Geo(source);
            }
            @Override
            public Geo[] newArray(int size) {
                return new Geo[size];
            }
        };
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Geo getGeo() {
        return geo;
    }

    public void setGeo(Geo geo) {
        this.geo = geo;
    }
}
