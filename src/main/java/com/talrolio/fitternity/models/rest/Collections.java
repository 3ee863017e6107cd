/*
 * Carries a collection's id, cover image, name, ordering and slug, which are set by its
 * constructor. Instances can be passed between Android components either as a Parcelable or
 * through Java serialization. writeToParcel and the Parcel constructor must handle the five fields
 * in the same order, because a Parcel holds no field names.
 */
package com.talrolio.fitternity.models.rest;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Collections implements Serializable,Parcelable{


    Integer _id;
    String coverimage;
    String name;
    String ordering;
    String slug;

    public Collections(Integer _id, String coverimage, String name, String ordering, String slug) {
        this._id = _id;
        this.coverimage = coverimage;
        this.name = name;
        this.ordering = ordering;
        this.slug = slug;
    }

    public Integer get_id() {
        return _id;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public String getCoverimage() {
        return coverimage;
    }

    public void setCoverimage(String coverimage) {
        this.coverimage = coverimage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrdering() {
        return ordering;
    }

    public void setOrdering(String ordering) {
        this.ordering = ordering;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value's type, so a null _id survives the round trip, which writeInt
        // could not do.
        dest.writeValue(this._id);
        dest.writeString(this.coverimage);
        dest.writeString(this.name);
        dest.writeString(this.ordering);
        dest.writeString(this.slug);
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels a Collections, and it
     * throws if the field is missing.
     */
    public static final Parcelable.Creator<Collections> CREATOR = new Parcelable.Creator<Collections>() {
        @Override
        public Collections createFromParcel(Parcel source) {
            return new Collections(source);
        }

        @Override
        public Collections[] newArray(int size) {
            return new Collections[size];
        }
    };

    protected Collections(Parcel in) {
        // Reads the fields back in exactly the order writeToParcel wrote them; any mismatch puts
        // strings into the wrong fields.
        this._id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.coverimage = in.readString();
        this.name = in.readString();
        this.ordering = in.readString();
        this.slug = in.readString();
    }
}
