/*
 * Holds one vendor entry that Gson fills from the JSON keys category, city, details, image, region
 * and title, and lets it travel between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor handle the six fields in one fixed order, and the platform calls CREATOR to
 * rebuild an instance from that stream.
 */
package com.talrolio.fitternity.models.success;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Vendor implements Parcelable {

    @SerializedName("category")
    private String mCategory;
    @SerializedName("city")
    private String mCity;
    @SerializedName("details")
    private List<Detail> mDetails = null;
    @SerializedName("image")
    private String mImage;
    @SerializedName("region")
    private List<String> mRegion = null;
    @SerializedName("title")
    private String mTitle;

    /**
     * 
     * @return
     *     The category
     */
    public String getCategory() {
        return mCategory;
    }

    /**
     * 
     * @param category
     *     The category
     */
    public void setCategory(String category) {
        this.mCategory = category;
    }

    /**
     * 
     * @return
     *     The city
     */
    public String getCity() {
        return mCity;
    }

    /**
     * 
     * @param city
     *     The city
     */
    public void setCity(String city) {
        this.mCity = city;
    }

    /**
     * 
     * @return
     *     The details
     */
    public List<Detail> getDetails() {
        return mDetails;
    }

    /**
     * 
     * @param details
     *     The details
     */
    public void setDetails(List<Detail> details) {
        this.mDetails = details;
    }

    /**
     * 
     * @return
     *     The image
     */
    public String getImage() {
        return mImage;
    }

    /**
     * 
     * @param image
     *     The image
     */
    public void setImage(String image) {
        this.mImage = image;
    }

    /**
     * 
     * @return
     *     The region
     */
    public List<String> getRegion() {
        return mRegion;
    }

    /**
     * 
     * @param region
     *     The region
     */
    public void setRegion(List<String> region) {
        this.mRegion = region;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public int describeContents() {
        // Zero means the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in Vendor(Parcel) field for field,
        // because adding, removing or reordering one side alone shifts every later read onto the
        // wrong value.
        dest.writeString(this.mCategory);
        dest.writeString(this.mCity);
        // Each Detail is written through its own writeToParcel, and a null list is written as a
        // count of -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.mDetails);
        dest.writeString(this.mImage);
        // A null region list also comes back as null from createStringArrayList, not as an empty
        // list.
        dest.writeStringList(this.mRegion);
        dest.writeString(this.mTitle);
    }

    /**
     * Gson can build instances through this no-arg constructor, as can code that fills the fields
     * through the setters.
     */
    public Vendor() {
    }

    protected Vendor(Parcel in) {
        this.mCategory = in.readString();
        this.mCity = in.readString();
        // Detail.CREATOR rebuilds each element, so Detail must keep a Parcelable form whose reads
        // match its writes.
        this.mDetails = in.createTypedArrayList(Detail.CREATOR);
        this.mImage = in.readString();
        this.mRegion = in.createStringArrayList();
        this.mTitle = in.readString();
    }

    /**
     * The platform finds this field by name when unparcelling a Vendor, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<Vendor> CREATOR = new Parcelable.Creator<Vendor>() {
        @Override
        public Vendor createFromParcel(Parcel source) {
            return new Vendor(source);
        }

        @Override
        public Vendor[] newArray(int size) {
            // Only allocates the array; the platform fills its slots.
            return new Vendor[size];
        }
    };
}
