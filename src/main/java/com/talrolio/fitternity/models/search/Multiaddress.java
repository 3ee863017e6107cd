/*
 * Models one address of a search result, decoded by Gson and passed between Android components as
 * a Parcelable. writeToParcel writes geometry, landmark, three address lines, location names,
 * location ids and pincode, and the Parcel constructor reads them back in exactly that order; a
 * new field must go at the same position in both. Location names and ids are kept as two separate
 * lists, and nothing in the code ties their lengths or positions together.
 */
package com.talrolio.fitternity.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Multiaddress implements Parcelable {

    @SerializedName("geometry")
    private Geometry mGeometry;
    @SerializedName("landmark")
    private String mLandmark;

    @SerializedName("line1")
    private String mLine1;
    @SerializedName("line2")
    private String mLine2;
    @SerializedName("line3")
    private String mLine3;
    @SerializedName("location")
    private List<String> mLocation;
    @SerializedName("location_id")
    private List<Integer> mLocationId;

    @SerializedName("pincode")
    private Integer mPincode;

    /**
     * 
     * @return
     *     The geometry
     */
    public Geometry getGeometry() {
        return mGeometry;
    }

    /**
     * 
     * @param geometry
     *     The geometry
     */
    public void setGeometry(Geometry geometry) {
        mGeometry = geometry;
    }

    /**
     * 
     * @return
     *     The landmark
     */
    public String getLandmark() {
        return mLandmark;
    }

    /**
     * 
     * @param landmark
     *     The landmark
     */
    public void setLandmark(String landmark) {
        mLandmark = landmark;
    }

    /**
     * 
     * @return
     *     The line1
     */
    public String getLine1() {
        return mLine1;
    }

    /**
     * 
     * @param line1
     *     The line1
     */
    public void setLine1(String line1) {
        mLine1 = line1;
    }

    /**
     * 
     * @return
     *     The line2
     */
    public String getLine2() {
        return mLine2;
    }

    /**
     * 
     * @param line2
     *     The line2
     */
    public void setLine2(String line2) {
        mLine2 = line2;
    }

    /**
     * 
     * @return
     *     The line3
     */
    public String getLine3() {
        return mLine3;
    }

    /**
     * 
     * @param line3
     *     The line3
     */
    public void setLine3(String line3) {
        mLine3 = line3;
    }

    /**
     * 
     * @return
     *     The location
     */
    public List<String> getLocation() {
        return mLocation;
    }

    /**
     * 
     * @param location
     *     The location
     */
    public void setLocation(List<String> location) {
        mLocation = location;
    }

    /**
     * 
     * @return
     *     The locationId
     */
    public List<Integer> getLocationId() {
        return mLocationId;
    }

    /**
     * 
     * @param locationId
     *     The location_id
     */
    public void setLocationId(List<Integer> locationId) {
        mLocationId = locationId;
    }

    /**
     * 
     * @return
     *     The pincode
     */
    public Integer getPincode() {
        return mPincode;
    }

    /**
     * 
     * @param pincode
     *     The pincode
     */
    public void setPincode(Integer pincode) {
        mPincode = pincode;
    }

    public static final Creator<Multiaddress> CREATOR = new Creator<Multiaddress>() {
        @Override
        public Multiaddress createFromParcel(Parcel source) {
            return new Multiaddress(source);
        }

        @Override
        public Multiaddress[] newArray(int size) {
            return new Multiaddress[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name along with the object, so a null geometry is
        // written and read back as null.
        dest.writeParcelable(this.mGeometry, flags);
        dest.writeString(this.mLandmark);
        dest.writeString(this.mLine1);
        dest.writeString(this.mLine2);
        dest.writeString(this.mLine3);
        // writeStringList writes a length before the strings; a null list is written as length -1.
        dest.writeStringList(this.mLocation);
        // writeList writes each Integer through writeValue, so every element carries its own type
        // tag.
        dest.writeList(this.mLocationId);
        // writeValue rather than writeInt, so a missing pincode stays null after the round trip.
        dest.writeValue(this.mPincode);
    }

    public Multiaddress() {
    }

    protected Multiaddress(Parcel in) {
        // The class loader is passed so the parcel can find Geometry's CREATOR.
        this.mGeometry = in.readParcelable(Geometry.class.getClassLoader());
        this.mLandmark = in.readString();
        this.mLine1 = in.readString();
        this.mLine2 = in.readString();
        this.mLine3 = in.readString();
        // createStringArrayList returns a new list, or null when a null list was written.
        this.mLocation = in.createStringArrayList();
        // readList fills a list it is given, so one is created first; as a result, a null id list
        // written by writeToParcel comes back as an empty list, not null.
        this.mLocationId = new ArrayList<Integer>();
        in.readList(this.mLocationId, Integer.class.getClassLoader());
        // The cast matches the Integer written by writeValue; a null pincode reads back as null.
        this.mPincode = (Integer) in.readValue(Integer.class.getClassLoader());
    }

}
