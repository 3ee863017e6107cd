/*
 * Holds ids, contact details and preferences as strings, plus a premium flag and an int id, in a
 * Parcelable so it can be passed between Android components. Callers build it through the no-arg
 * constructor and setters; writeToParcel writes all sixteen fields and the protected Parcel
 * constructor reads them back in the same order, since a Parcel is positional. CREATOR is what
 * Android calls to run that constructor.
 */
package com.talrolio.fitternity.models.booking;

import android.os.Parcel;
import android.os.Parcelable;

public class OfflineModel implements Parcelable {

    private String finder_id;
    private String city_id;
    private String finder_name;
    private String customer_id;
    private String customer_name;
    private String customer_email;
    private String customer_phone;
    private String preferred_service;
    private String preferred_location;
    private String preferred_time;
    private String preferred_day;
    private String device_id;
    private String gcm_reg_id;
    /**
     * Preset to "android", but here a setter can change it, and the parcel round trip carries
     * whatever value it holds.
     */
    private String device_type = "android";
    /**
     * Boxed so it can be null as well as true or false, which is why it is parceled with
     * writeValue and readValue rather than as an int.
     */
    private Boolean premium_session;
    /**
     * Primitive, so it stays 0 until setBooktrialid is called.
     */
    private int booktrialid;

    public int getBooktrialid() {
        return booktrialid;
    }

    public void setBooktrialid(int booktrialid) {
        this.booktrialid = booktrialid;
    }

    public String getGcm_reg_id() {
        return gcm_reg_id;
    }

    public void setGcm_reg_id(String gcm_reg_id) {
        this.gcm_reg_id = gcm_reg_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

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

    public String getPreferred_service() {
        return preferred_service;
    }

    public void setPreferred_service(String preferred_service) {
        this.preferred_service = preferred_service;
    }

    public String getPreferred_day() {
        return preferred_day;
    }

    public void setPreferred_day(String preferred_day) {
        this.preferred_day = preferred_day;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This write order is the read order in OfflineModel(Parcel); writeString accepts null and
        // readString gives it back as null, so unset strings survive the round trip.
        out.writeString(finder_id);
        out.writeString(city_id);
        out.writeString(finder_name);
        out.writeString(customer_id);
        out.writeString(customer_name);
        out.writeString(customer_email);
        out.writeString(customer_phone);
        out.writeString(preferred_service);
        out.writeString(preferred_location);
        out.writeString(preferred_time);
        out.writeString(preferred_day);
        out.writeString(device_id);
        out.writeString(gcm_reg_id);
        out.writeString(device_type);
        // writeValue records a type marker ahead of the value, which lets a null be written and
        // read back as null; the readValue call in the Parcel constructor depends on this.
        out.writeValue(premium_session);
        // Written after the value above, so it must be read after it too; reading it first would
        // misread both.
        out.writeInt(booktrialid);

    }

    /**
     * createFromParcel runs the Parcel constructor; newArray gives an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<OfflineModel> CREATOR = new Parcelable.Creator<OfflineModel>() {

        @Override
        public OfflineModel createFromParcel(Parcel source) {
            return new OfflineModel(source);
        }

        @Override
        public OfflineModel[] newArray(int size) {
            return new OfflineModel[size];
        }
    };

    protected OfflineModel(Parcel in) {
        this.finder_id = in.readString();
        this.city_id = in.readString();
        this.finder_name = in.readString();
        this.customer_id = in.readString();
        this.customer_name = in.readString();
        this.customer_email = in.readString();
        this.customer_phone = in.readString();
        this.preferred_service = in.readString();
        this.preferred_location = in.readString();
        this.preferred_time = in.readString();
        this.preferred_day = in.readString();
        this.device_id = in.readString();
        this.gcm_reg_id = in.readString();
        this.device_type = in.readString();
        // readValue picks the type from the marker written by writeValue; a null stored there
        // comes back as null, so the cast to Boolean cannot fail on it.
        this.premium_session = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.booktrialid = in.readInt();

    }

    /**
     * Used when building a request by hand; every field but device_type starts null and
     * booktrialid starts at 0.
     */
    public OfflineModel() {
    }
}
