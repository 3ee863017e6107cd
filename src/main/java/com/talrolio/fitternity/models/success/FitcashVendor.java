/*
 * Groups a title, a description and an image string with a list of Vendor entries, all filled by
 * Gson, and makes the group Parcelable. The three strings are written and read first, then the
 * list, and both sides must keep that order.
 */
package com.talrolio.fitternity.models.success;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FitcashVendor implements Parcelable{

    @SerializedName("description")
    private String mDescription;
    @SerializedName("image")
    private String mImage;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("vendor")
    private List<Vendor> mVendor;

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public List<Vendor> getVendor() {
        return mVendor;
    }

    public void setVendor(List<Vendor> vendor) {
        mVendor = vendor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mDescription);
        dest.writeString(this.mImage);
        dest.writeString(this.mTitle);
        // writeList writes the size and then each element through writeValue, so every Vendor must
        // be a type Parcel can write, such as a Parcelable. Otherwise writing throws.
        dest.writeList(this.mVendor);
    }

    public FitcashVendor() {
    }

    protected FitcashVendor(Parcel in) {
        this.mDescription = in.readString();
        this.mImage = in.readString();
        this.mTitle = in.readString();
        // The list is created before reading because readList adds into an existing list. When a
        // null list was written, nothing is added and mVendor comes back empty rather than null.
        this.mVendor = new ArrayList<Vendor>();
        // Passes Vendor's class loader so that elements written as Parcelables can be found by
        // class name while they are re-created.
        in.readList(this.mVendor, Vendor.class.getClassLoader());
    }

    public static final Creator<FitcashVendor> CREATOR = new Creator<FitcashVendor>() {
        public FitcashVendor createFromParcel(Parcel source) {
            return new FitcashVendor(source);
        }

        public FitcashVendor[] newArray(int size) {
            return new FitcashVendor[size];
        }
    };
}
