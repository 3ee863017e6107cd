/*
 * Holds one location tag from a search response, which Gson fills from the JSON keys named in each
 * SerializedName annotation, and lets it travel between Android components as a Parcelable.
 * writeToParcel and the protected Parcel constructor must handle the same three fields in the same
 * order: count, then name, then slug.
 */
package com.talrolio.fitternity.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Locationtag implements Parcelable {

    @SerializedName("count")
    private Long mCount;
    @SerializedName("name")
    private String mName;
    @SerializedName("slug")
    private String mSlug;

    /**
     * 
     * @return
     *     The count
     */
    public Long getCount() {
        return mCount;
    }

    /**
     * 
     * @param count
     *     The count
     */
    public void setCount(Long count) {
        mCount = count;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return mName;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        mName = name;
    }

    /**
     * 
     * @return
     *     The slug
     */
    public String getSlug() {
        return mSlug;
    }

    /**
     * 
     * @param slug
     *     The slug
     */
    public void setSlug(String slug) {
        mSlug = slug;
    }

    public static final Creator<Locationtag> CREATOR = new Creator<Locationtag>() {
        @Override
        public Locationtag createFromParcel(Parcel source) {
            return new Locationtag(source);
        }

        @Override
        public Locationtag[] newArray(int size) {
            return new Locationtag[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, which is what lets a null count be
        // written at all.
        dest.writeValue(this.mCount);
        dest.writeString(this.mName);
        dest.writeString(this.mSlug);
    }

    public Locationtag() {
    }

    protected Locationtag(Parcel in) {
        // readValue returns Object, so the cast relies on the slot holding the Long or null that
        // writeToParcel put there.
        this.mCount = (Long) in.readValue(Long.class.getClassLoader());
        this.mName = in.readString();
        this.mSlug = in.readString();
    }

}
