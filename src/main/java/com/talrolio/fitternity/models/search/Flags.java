/*
 * Carries the membership and trial strings plus two availability booleans. Gson fills them from
 * the JSON keys in the annotations, and the object can move between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor walk the four fields in the same order,
 * which the parcel format relies on.
 */
package com.talrolio.fitternity.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Flags implements Parcelable {

    @SerializedName("membership")
    private String mMembership;
    @SerializedName("trial")
    private String mTrial;
    @SerializedName("lite_classpass_available")
    private boolean liteClasspassAvailable = false;

    @SerializedName("onepass_available")
    private boolean onePassAvailable = false;

    /**
     * @return The membership
     */
    public String getMembership() {
        return mMembership;
    }

    /**
     * @param membership The membership
     */
    public void setMembership(String membership) {
        this.mMembership = membership;
    }

    /**
     * @return The trial
     */
    public String getTrial() {
        return mTrial;
    }

    /**
     * @param trial The trial
     */
    public void setTrial(String trial) {
        this.mTrial = trial;
    }

    public boolean isLiteClasspassAvailable() {
        return liteClasspassAvailable;
    }

    public void setLiteClasspassAvailable(boolean liteClasspassAvailable) {
        this.liteClasspassAvailable = liteClasspassAvailable;
    }

    public boolean isOnePassAvailable() {
        return onePassAvailable;
    }

    public void setOnePassAvailable(boolean onePassAvailable) {
        this.onePassAvailable = onePassAvailable;
    }

    public Flags() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mMembership);
        dest.writeString(this.mTrial);
        // writeValue autoboxes each boolean to a Boolean, so it is written with a type tag and is
        // never null.
        dest.writeValue(this.liteClasspassAvailable);
        dest.writeValue(this.onePassAvailable);
    }

    protected Flags(Parcel in) {
        this.mMembership = in.readString();
        this.mTrial = in.readString();
        // The cast unboxes the Boolean written by writeValue. The read order here must match
        // writeToParcel.
        this.liteClasspassAvailable = (boolean) in.readValue(Boolean.class.getClassLoader());
        this.onePassAvailable = (boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android calls CREATOR to rebuild Flags from a Parcel and to allocate Flags arrays.
     */
    public static final Parcelable.Creator<Flags> CREATOR = new Parcelable.Creator<Flags>() {
        @Override
        public Flags createFromParcel(Parcel source) {
            return new Flags(source);
        }

        @Override
        public Flags[] newArray(int size) {
            return new Flags[size];
        }
    };

}
