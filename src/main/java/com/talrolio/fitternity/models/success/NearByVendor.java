/*
 * Holds one vendor entry from JSON: a rating, a cover image, an id, a location, a slug, a title,
 * remarks and an address. It implements Parcelable using eight values in a fixed order. The rating
 * and the id are boxed numbers written with writeValue so that nulls survive. The other six are
 * strings written with writeString.
 */
package com.talrolio.fitternity.models.success;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NearByVendor implements Parcelable {

    /**
     * A boxed Double, so an absent "average_rating" is null rather than 0.0. Check for null before
     * unboxing.
     */
    @SerializedName("average_rating")
    private Double mAverageRating;
    @SerializedName("coverimage")
    private String mCoverimage;
    /**
     * A boxed Long, so the id is null when the JSON has no "id".
     */
    @SerializedName("id")
    private Long mId;
    @SerializedName("location")
    private String mLocation;
    @SerializedName("slug")
    private String mSlug;
    @SerializedName("title")
    private String mTitle;
    /**
     * remarks and address come last in the parcel order. Any new field must be added at the same
     * position in both writeToParcel and the Parcel constructor.
     */
    @SerializedName("remarks")
    private String remarks;

    @SerializedName("address")
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Double getAverageRating() {
        return mAverageRating;
    }

    public void setAverageRating(Double averageRating) {
        mAverageRating = averageRating;
    }

    public String getCoverimage() {
        return mCoverimage;
    }

    public void setCoverimage(String coverimage) {
        mCoverimage = coverimage;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        mLocation = location;
    }

    public String getSlug() {
        return mSlug;
    }

    public void setSlug(String slug) {
        mSlug = slug;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public NearByVendor() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is rating, cover image, id, location, slug, title, remarks, address, and the
        // constructor reads in this same order.
        dest.writeValue(this.mAverageRating);
        dest.writeString(this.mCoverimage);
        dest.writeValue(this.mId);
        dest.writeString(this.mLocation);
        dest.writeString(this.mSlug);
        dest.writeString(this.mTitle);
        dest.writeString(this.remarks);
        dest.writeString(this.address);

    }

    /**
     * Reads the eight values back in write order. Slots one and three are type-tagged values cast
     * to Double and Long; the rest are plain strings.
     */
    protected NearByVendor(Parcel in) {
        this.mAverageRating = (Double) in.readValue(Double.class.getClassLoader());
        this.mCoverimage = in.readString();
        this.mId = (Long) in.readValue(Long.class.getClassLoader());
        this.mLocation = in.readString();
        this.mSlug = in.readString();
        this.mTitle = in.readString();
        this.remarks = in.readString();
        this.address = in.readString();
    }

    public static final Creator<NearByVendor> CREATOR = new Creator<NearByVendor>() {
        public NearByVendor createFromParcel(Parcel source) {
            return new NearByVendor(source);
        }

        public NearByVendor[] newArray(int size) {
            return new NearByVendor[size];
        }
    };
}
