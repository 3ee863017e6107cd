/*
 * Carries one online booking request's customer, finder, location and preference strings between
 * Android components by flattening them into a Parcel. writeToParcel writes eleven strings and
 * then one byte for the nullable premium_session flag. The protected Parcel constructor, reached
 * through CREATOR, reads them back in exactly the same sequence. The getters and setters give
 * plain access to each field, and nothing in the class checks or transforms values.
 */
package com.talrolio.fitternity.models.booking;

import android.os.Parcel;
import android.os.Parcelable;

public class OnLineBookingModel implements Parcelable {

    /**
     * Creation of a parcel, Boiler Plate code
     */

    @Override
    public int describeContents() {
        // Zero means no flattened field is a file descriptor, which holds because only strings and
        // a byte are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the Parcel layout. Each readString in the Parcel constructor
        // must sit at the same position, so a field added, removed or moved in one method but not
        // the other shifts every later read.
        dest.writeString(this.finder_id);
        dest.writeString(this.city_id);
        dest.writeString(this.finder_name);
        dest.writeString(this.customer_id);
        dest.writeString(this.customer_name);
        dest.writeString(this.customer_email);
        dest.writeString(this.customer_phone);
        dest.writeString(this.preferred_location);
        dest.writeString(this.preferred_time);
        dest.writeString(this.preferred_day);
        dest.writeString(this.device_id);
        // 2 marks a null premium_session
        dest.writeByte((byte) (this.premium_session == null ? 2 : (this.premium_session ? 1 : 0)));

    }

    private String finder_id;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    private String customer_id;
    private String city_id;
    private String finder_name;
    private String customer_name;
    private String customer_email;
    private String customer_phone;
    private String preferred_location;
    private String preferred_time;
    private String preferred_day;
    private String device_id;
    /**
     * Boxed so it can be null; the Parcel form keeps its three states (null, false, true) in a
     * single byte.
     */
    private Boolean premium_session;



    public String getFinder_id() {
        return finder_id;
    }

    public void setFinder_id(String finder_id) {
        this.finder_id = finder_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getFinder_name() {
        return finder_name;
    }

    public void setFinder_name(String finder_name) {
        this.finder_name = finder_name;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_email() {
        return customer_email;
    }

    public void setCustomer_email(String customer_email) {
        this.customer_email = customer_email;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getPreferred_location() {
        return preferred_location;
    }

    public void setPreferred_location(String preferred_location) {
        this.preferred_location = preferred_location;
    }

    public String getPreferred_time() {
        return preferred_time;
    }

    public void setPreferred_time(String preferred_time) {
        this.preferred_time = preferred_time;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public Boolean getPremium_session() {
        return premium_session;
    }

    public void setPremium_session(Boolean premium_session) {
        this.premium_session = premium_session;
    }

    public String getPreferred_day() {
        return preferred_day;
    }

    public void setPreferred_day(String preferred_day) {
        this.preferred_day = preferred_day;
    }

    protected OnLineBookingModel(Parcel in) {
        this.finder_id = in.readString();
        this.city_id = in.readString();
        this.finder_name = in.readString();
        this.customer_id = in.readString();
        this.customer_name = in.readString();
        this.customer_email = in.readString();
        this.customer_phone = in.readString();
        this.preferred_location = in.readString();
        this.preferred_time = in.readString();
        this.preferred_day = in.readString();
        this.device_id = in.readString();
        // Decodes the byte from writeToParcel: 2 gives null, 0 gives false, and any other value,
        // normally 1, gives true.
        byte premiumSessionVal = in.readByte();
        this.premium_session = premiumSessionVal == 2 ? null : premiumSessionVal != 0;

    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling.
     * createFromParcel delegates to the protected constructor, and newArray supplies typed arrays
     * when a Parcel reads arrays of this class.
     */
    public static final Creator<OnLineBookingModel> CREATOR = new Creator<OnLineBookingModel>() {
        @Override
        public OnLineBookingModel createFromParcel(Parcel source) {
            return new OnLineBookingModel(source);
        }

        @Override
        public OnLineBookingModel[] newArray(int size) {
            return new OnLineBookingModel[size];
        }
    };

}
