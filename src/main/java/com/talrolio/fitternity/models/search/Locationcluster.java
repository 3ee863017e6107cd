/*
 * Groups several Location entries under one cluster with its own id, name and slug, mapped from
 * JSON by Gson and passable as a Parcelable. The nested locations are parcelled through
 * Location.CREATOR, so this class depends on Location's writeToParcel and Parcel constructor
 * staying in step. The fields go into and come out of the parcel in the same order.
 */
package com.talrolio.fitternity.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Locationcluster implements Parcelable {

    @SerializedName("id")
    private String mId;
    @SerializedName("locations")
    private List<Location> mLocations = null;
    @SerializedName("name")
    private String mName;
    @SerializedName("slug")
    private String mSlug;
    @SerializedName("_id")
    private Long m_id;

    /**
     * @return The id
     */
    public String getId() {
        return mId;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.mId = id;
    }

    /**
     * @return The locations
     */
    public List<Location> getLocations() {
        return mLocations;
    }

    /**
     * @param locations The locations
     */
    public void setLocations(List<Location> locations) {
        this.mLocations = locations;
    }

    /**
     * @return The name
     */
    public String getName() {
        return mName;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.mName = name;
    }

    /**
     * @return The slug
     */
    public String getSlug() {
        return mSlug;
    }

    /**
     * @param slug The slug
     */
    public void setSlug(String slug) {
        this.mSlug = slug;
    }

    /**
     * @return The id
     */
    public Long get_id() {
        return m_id;
    }

    /**
     * @param id The _id
     */
    public void set_id(Long id) {
        this.m_id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        // writeTypedList writes each Location without its class name. That is why the reader must
        // use createTypedArrayList with Location.CREATOR rather than a generic list read. A null
        // list is written as a marker and comes back null.
        dest.writeTypedList(this.mLocations);
        dest.writeString(this.mName);
        dest.writeString(this.mSlug);
        // writeValue with a boxed Long lets a null _id survive, and the matching readValue cast
        // reads it back.
        dest.writeValue(this.m_id);
    }

    public Locationcluster() {
    }

    protected Locationcluster(Parcel in) {
        this.mId = in.readString();
        this.mLocations = in.createTypedArrayList(Location.CREATOR);
        this.mName = in.readString();
        this.mSlug = in.readString();
        this.m_id = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<Locationcluster> CREATOR = new Parcelable.Creator<Locationcluster>() {
        @Override
        public Locationcluster createFromParcel(Parcel source) {
            return new Locationcluster(source);
        }

        @Override
        public Locationcluster[] newArray(int size) {
            return new Locationcluster[size];
        }
    };
}
