/*
 * Models one JSON entry with a name, count, key and slug. Aggregations uses it as the element type
 * of three lists, so each entry is parcelled field by field through writeToParcel and the Parcel
 * constructor in one fixed order.
 */
package com.talrolio.fitternity.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Budget implements Parcelable {

    @SerializedName("name")
    private String name;

    /**
     * A boxed Long, so count stays null when absent and writeValue carries that null through the
     * parcel.
     */
    @SerializedName("count")
    private Long mCount;
    @SerializedName("key")
    private String mKey;

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    @SerializedName("slug")
    private String slug;

    public Long getCount() {
        return mCount;
    }

    public void setCount(Long count) {
        mCount = count;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes count, key, slug and then name. Budget(Parcel) must read them in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.mCount);
        dest.writeString(this.mKey);
        dest.writeString(this.slug);
        dest.writeString(this.name);
    }

    public Budget() {
    }

    /**
     * Reads in the exact writeToParcel order, so name comes last even though it is declared first.
     */
    protected Budget(Parcel in) {
        this.mCount = (Long) in.readValue(Long.class.getClassLoader());
        this.mKey = in.readString();
        this.slug = in.readString();
        this.name = in.readString();
    }

    /**
     * Aggregations passes this creator to createTypedArrayList to rebuild each list entry.
     */
    public static final Creator<Budget> CREATOR = new Creator<Budget>() {
        @Override
        public Budget createFromParcel(Parcel source) {
            return new Budget(source);
        }

        @Override
        public Budget[] newArray(int size) {
            return new Budget[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
