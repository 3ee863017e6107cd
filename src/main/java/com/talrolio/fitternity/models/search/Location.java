/*
 * Describes a search location as Gson-mapped fields that can also travel in a Parcel. Instances
 * are nested in CategorySearchInput and Locationcluster, which parcel them through writeParcelable
 * and writeTypedList. writeToParcel and the Parcel constructor must list the fields in the same
 * order. That order differs from the declaration order, since selectedRegion sits between regions
 * and slug, so place a new field by matching the two methods, not the field list.
 */
package com.talrolio.fitternity.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Location implements Parcelable {

    @SerializedName("city")
    private String mCity;
    @SerializedName("location_object")
    private List<LocationObject> mLocationObject = null;
    @SerializedName("locationcluster_id")
    private Long mLocationclusterId;
    @SerializedName("name")
    private String mName;
    @SerializedName("regions")
    private List<String> mRegions = null;
    @SerializedName("slug")
    private String mSlug;
    @SerializedName("_id")
    private Long m_id;

    @SerializedName("selected_region")
    private String selectedRegion;
    @SerializedName("geo")
    private Geolocation geolocation;

    public String getSelectedRegion() {
        return selectedRegion;
    }

    public void setSelectedRegion(String selectedRegion) {
        this.selectedRegion = selectedRegion;
    }

    public Geolocation getGeolocation() {
        return geolocation;
    }

    public void setGeolocation(Geolocation geolocation) {
        this.geolocation = geolocation;
    }

    /**
     * @return The city
     */
    public String getCity() {
        return mCity;
    }

    /**
     * @param city The city
     */
    public void setCity(String city) {
        this.mCity = city;
    }

    /**
     * @return The locationObject
     */
    public List<LocationObject> getLocationObject() {
        return mLocationObject;
    }

    /**
     * @param locationObject The location_object
     */
    public void setLocationObject(List<LocationObject> locationObject) {
        this.mLocationObject = locationObject;
    }

    /**
     * @return The locationclusterId
     */
    public Long getLocationclusterId() {
        return mLocationclusterId;
    }

    /**
     * @param locationclusterId The locationcluster_id
     */
    public void setLocationclusterId(Long locationclusterId) {
        this.mLocationclusterId = locationclusterId;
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
     * @return The regions
     */
    public List<String> getRegions() {
        return mRegions;
    }

    /**
     * @param regions The regions
     */
    public void setRegions(List<String> regions) {
        this.mRegions = regions;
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

    /**
     * Gson and callers start from this empty constructor, so every field begins null.
     */
    public Location() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mCity);
        // writeList writes each element with writeValue, so every LocationObject element has to be
        // a type Parcel can write.
        dest.writeList(this.mLocationObject);
        // writeValue keeps the Long boxed with a type tag, so a null cluster id or _id survives
        // the round trip. writeLong could not carry a null.
        dest.writeValue(this.mLocationclusterId);
        dest.writeString(this.mName);
        dest.writeStringList(this.mRegions);
        dest.writeString(this.selectedRegion);
        dest.writeString(this.mSlug);
        dest.writeValue(this.m_id);
        dest.writeParcelable(this.geolocation, flags);
    }

    protected Location(Parcel in) {
        this.mCity = in.readString();
        // A fresh ArrayList is filled by readList, so after unparcelling mLocationObject is always
        // a list object. mRegions, read by createStringArrayList, may still come back null.
        this.mLocationObject = new ArrayList<LocationObject>();
        in.readList(this.mLocationObject, LocationObject.class.getClassLoader());
        this.mLocationclusterId = (Long) in.readValue(Long.class.getClassLoader());
        this.mName = in.readString();
        this.mRegions = in.createStringArrayList();
        this.selectedRegion = in.readString();
        this.mSlug = in.readString();
        this.m_id = (Long) in.readValue(Long.class.getClassLoader());
        // Geolocation is read with its own class loader, matching the writeParcelable call that
        // ends writeToParcel.
        this.geolocation = in.readParcelable(Geolocation.class.getClassLoader());
    }

    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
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
