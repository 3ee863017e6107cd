/*
 * Holds a subcategory's name, slug and numeric id, decoded by Gson and parceled in the order name,
 * slug, id.
 */
package com.talrolio.fitternity.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Subcategory implements Parcelable {

    @SerializedName("name")
    private String mName;
    @SerializedName("slug")
    private String mSlug;
    /**
     * Maps the JSON key _id; a Long, so a missing id stays null rather than 0.
     */
    @SerializedName("_id")
    private Long m_id;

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

    /**
     * 
     * @return
     *     The _id
     */
    public Long get_id() {
        return m_id;
    }

    /**
     * 
     * @param _id
     *     The _id
     */
    public void set_id(Long _id) {
        m_id = _id;
    }

    public static final Creator<Subcategory> CREATOR = new Creator<Subcategory>() {
        @Override
        public Subcategory createFromParcel(Parcel source) {
            return new Subcategory(source);
        }

        @Override
        public Subcategory[] newArray(int size) {
            return new Subcategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mName);
        dest.writeString(this.mSlug);
        // writeValue is used instead of writeLong so a null id survives; the constructor's
        // readValue and Long cast return it unchanged.
        dest.writeValue(this.m_id);
    }

    public Subcategory() {
    }

    protected Subcategory(Parcel in) {
        // Name and slug are both strings, so these two reads must stay in the write order or the
        // values swap silently.
        this.mName = in.readString();
        this.mSlug = in.readString();
        this.m_id = (Long) in.readValue(Long.class.getClassLoader());
    }

}
