/*
 * Carries a name, a slug and a document count that Gson reads from JSON, and implements Parcelable
 * by writing the count and then the two strings, reading them back in the same order.
 */
package com.talrolio.fitternity.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Trialday implements Parcelable {

    /**
     * The count is a boxed Long, so it stays null when the key is absent. writeValue keeps that
     * null, where writeLong would unbox it and throw NullPointerException.
     */
    @SerializedName("doc_count")
    private Long mDocCount;
    @SerializedName("name")
    private String mName;
    @SerializedName("slug")
    private String mSlug;

    public Long getDocCount() {
        return mDocCount;
    }

    public void setDocCount(Long docCount) {
        mDocCount = docCount;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getSlug() {
        return mSlug;
    }

    public void setSlug(String slug) {
        mSlug = slug;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.mDocCount);
        dest.writeString(this.mName);
        dest.writeString(this.mSlug);
    }

    public Trialday() {
    }

    /**
     * Reads the count first, then name, then slug, matching writeToParcel. readString gives back
     * null for a string written as null.
     */
    protected Trialday(Parcel in) {
        this.mDocCount = (Long) in.readValue(Long.class.getClassLoader());
        this.mName = in.readString();
        this.mSlug = in.readString();
    }

    public static final Parcelable.Creator<Trialday> CREATOR = new Parcelable.Creator<Trialday>() {
        @Override
        public Trialday createFromParcel(Parcel source) {
            return new Trialday(source);
        }

        @Override
        public Trialday[] newArray(int size) {
            return new Trialday[size];
        }
    };
}
