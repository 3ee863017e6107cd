/*
 * Holds a record that Gson fills from JSON, with an id, a Contact, a contact name and mobile,
 * coordinates and a cover image, and lets it pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor walk the fields in the same order, and CREATOR is the
 * entry point the platform uses to rebuild it. The fields are public, so callers can read or
 * change them without the getters and setters.
 */
package com.talrolio.fitternity.models.trails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Finder implements Parcelable {

    /**
     * An Integer rather than an int, so it can be null when the JSON has no _id; the parcel code
     * below must keep that null apart from a real value.
     */
    @SerializedName("_id")
    @Expose
    public Integer Id;
    @SerializedName("contact")
    @Expose
    public Contact contact;
    @SerializedName("finder_poc_for_customer_mobile")
    @Expose
    public String finderPocForCustomerMobile;
    @SerializedName("finder_poc_for_customer_name")
    @Expose
    public String finderPocForCustomerName;

    /**
     * Both coordinates are kept as strings exactly as they arrive, so any caller that needs
     * numbers must parse them and cope with null or malformed text.
     */
    @SerializedName("lat")
    @Expose
    public String lat;
    @SerializedName("lon")
    @Expose
    public String lon;

    @SerializedName("finder_coverimage")
    @Expose
    public String finderCoverimage;


    /**
     *
     * @return
     *     The Id
     */
    public Integer getId() {
        return Id;
    }

    /**
     *
     * @param Id
     *     The _id
     */
    public void setId(Integer Id) {
        this.Id = Id;
    }

    /**
     *
     * @return
     *     The contact
     */
    public Contact getContact() {
        return contact;
    }

    /**
     *
     * @param contact
     *     The contact
     */
    public void setContact(Contact contact) {
        this.contact = contact;
    }

    /**
     *
     * @return
     *     The finderPocForCustomerMobile
     */
    public String getFinderPocForCustomerMobile() {
        return finderPocForCustomerMobile;
    }

    /**
     *
     * @param finderPocForCustomerMobile
     *     The finder_poc_for_customer_mobile
     */
    public void setFinderPocForCustomerMobile(String finderPocForCustomerMobile) {
        this.finderPocForCustomerMobile = finderPocForCustomerMobile;
    }

    /**
     *
     * @return
     *     The finderPocForCustomerName
     */
    public String getFinderPocForCustomerName() {
        return finderPocForCustomerName;
    }

    /**
     *
     * @param finderPocForCustomerName
     *     The finder_poc_for_customer_name
     */
    public void setFinderPocForCustomerName(String finderPocForCustomerName) {
        this.finderPocForCustomerName = finderPocForCustomerName;
    }

    /**
     *
     * @return
     *     The lat
     */
    public String getLat() {
        return lat;
    }

    /**
     *
     * @param lat
     *     The lat
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     *
     * @return
     *     The lon
     */
    public String getLon() {
        return lon;
    }

    /**
     *
     * @param lon
     *     The lon
     */
    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     * 
     * @return
     *     The finderCoverimage
     */
    public String getFinderCoverimage() {
        return finderCoverimage;
    }

    /**
     * 
     * @param finderCoverimage
     *     The finder_coverimage
     */
    public void setFinderCoverimage(String finderCoverimage) {
        this.finderCoverimage = finderCoverimage;
    }

    @Override
    public int describeContents() {
        // Zero means the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A marker byte comes first because a bare int cannot carry null: Id null writes just 0,
        // while Id 42 writes 1 and then 42.
        if (this.Id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.Id);
        }
        // writeValue records a type tag before the data, so Contact must be a type Parcel can
        // marshal, or this call throws at runtime.
        dest.writeValue(this.contact);
        // The remaining strings go in the same order the constructor reads them; any change here
        // must be made there too.
        dest.writeString(this.finderPocForCustomerMobile);
        dest.writeString(this.finderPocForCustomerName);
        dest.writeString(this.lat);
        dest.writeString(this.lon);
        dest.writeString(this.finderCoverimage);
    }

    protected Finder(Parcel in) {
        // Reads the marker first and only reads an int when it is nonzero, mirroring
        // writeToParcel.
        this.Id = in.readByte() == 0 ? null : in.readInt();
        // Contact's class loader lets readValue find the class named in the type tag, and the cast
        // expects a Contact or null.
        this.contact = (Contact) in.readValue(Contact.class.getClassLoader());
        this.finderPocForCustomerMobile = in.readString();
        this.finderPocForCustomerName = in.readString();
        this.lat = in.readString();
        this.lon = in.readString();
        this.finderCoverimage = in.readString();
    }

    /**
     * The platform finds this field by name when unparcelling a Finder, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<Finder> CREATOR = new Creator<Finder>() {
        @Override
        public Finder createFromParcel(Parcel source) {
            return new Finder(source);
        }

        @Override
        public Finder[] newArray(int size) {
            // Only allocates the array; the platform fills its slots.
            return new Finder[size];
        }
    };
}
