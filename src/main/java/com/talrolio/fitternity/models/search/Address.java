/*
 * Carries a postal address that Gson fills from JSON keys and that Android can pass between
 * components as a Parcelable. writeToParcel and the Parcel constructor move the six fields in one
 * fixed order. CREATOR is how the platform calls that constructor to rebuild an instance.
 */
package com.talrolio.fitternity.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Address implements Parcelable {

    @SerializedName("landmark")
    private String mLandmark;
    @SerializedName("line1")
    private String mLine1;
    @SerializedName("line2")
    private String mLine2;
    @SerializedName("line3")
    private String mLine3;
    @SerializedName("location")
    private String mLocation;
    /**
     * A boxed Long, so a missing pincode stays null instead of becoming 0.
     */
    @SerializedName("pincode")
    private Long mPincode;

    public String getLandmark() {
        return mLandmark;
    }

    public void setLandmark(String landmark) {
        mLandmark = landmark;
    }

    public String getLine1() {
        return mLine1;
    }

    public void setLine1(String line1) {
        mLine1 = line1;
    }

    public String getLine2() {
        return mLine2;
    }

    public void setLine2(String line2) {
        mLine2 = line2;
    }

    public String getLine3() {
        return mLine3;
    }

    public void setLine3(String line3) {
        mLine3 = line3;
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        mLocation = location;
    }

    public Long getPincode() {
        return mPincode;
    }

    public void setPincode(Long pincode) {
        mPincode = pincode;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel has no field names, so this write order must match Address(Parcel) exactly.
     * Swapping the first two writes would put line1's text into landmark on the other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mLandmark);
        dest.writeString(mLine1);
        dest.writeString(mLine2);
        dest.writeString(mLine3);
        dest.writeString(mLocation);
        // writeValue tags the value's type before the value, so a null pincode is written and read
        // back as null, which writeLong could not do.
        dest.writeValue(this.mPincode);
    }

    public Address() {
    }

    /**
     * Reads in the same order writeToParcel wrote. The cast succeeds because writeToParcel only
     * stores a Long or null in that slot.
     */
    protected Address(Parcel in) {
        this.mLandmark = in.readString();
        this.mLine1 = in.readString();
        this.mLine2 = in.readString();
        this.mLine3 = in.readString();
        this.mLocation = in.readString();
        this.mPincode = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name when unparcelling, and without it reading an
     * Address from a parcel fails. newArray only allocates the typed array.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
