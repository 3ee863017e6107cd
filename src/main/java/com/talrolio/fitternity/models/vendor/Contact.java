/*
 * Holds an address and a phone string from the JSON keys address and phone, and carries both
 * through a Parcel as two values.
 */
package com.talrolio.fitternity.models.vendor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Contact implements Parcelable {

    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("phone")
    @Expose
    private String phone;

    public Contact() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Reads address, then phone, which is the order writeToParcel writes them; either may be null.
     * Both are strings, so reversing the order on one side only would silently swap them rather
     * than fail.
     */
    protected Contact(Parcel in) {
        this.address = (String) in.readValue(Contact.class.getClassLoader());
        this.phone = (String) in.readValue(Contact.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(address);
        dest.writeValue(phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel calls createFromParcel to rebuild a Contact, and newArray for typed arrays of it.
     */
    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }
        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
