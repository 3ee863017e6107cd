/*
 * Gathers the fields of a temporary order: reward id, type, finder id, service name, customer
 * name, email, phone, address and preferred start date, each mapped to a snake_case JSON key for
 * Gson. In its Parcel form the fields are written one after another in declaration order. The
 * exception is the address, which writeAddress flattens into three nullable strings and
 * readAddress rebuilds. Reading and writing must keep the same sequence, because Parcel values
 * carry no names.
 */
package com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HealthyTiffinsTempOrderInput implements Parcelable {

    @SerializedName("myreward_id")
    @Expose
    private int myrewardId;

    /**
     * Every instance made with the no-arg constructor carries this value until setType or Gson
     * replaces it. So the JSON sends it even when setType is never called.
     */
    @SerializedName("type")
    @Expose
    private String type = "healthytiffintrail";
    /**
     * This is boxed, so it can stay null, and a default Gson then leaves it out of the JSON. By
     * contrast, the primitive myrewardId defaults to 0.
     */
    @SerializedName("finder_id")
    @Expose
    private Integer finderId;
    @SerializedName("service_name")
    @Expose
    private String serviceName;
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("customer_email")
    @Expose
    private String customerEmail;
    @SerializedName("customer_phone")
    @Expose
    private String customerPhone;
    @SerializedName("customer_address")
    @Expose
    private Address customerAddress;
    @SerializedName("preferred_starting_date")
    @Expose
    private String preferredStartingDate;

    public HealthyTiffinsTempOrderInput() {
    }

    public int getMyrewardId() {
        return myrewardId;
    }

    public void setMyrewardId(int myrewardId) {
        this.myrewardId = myrewardId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getFinderId() {
        return finderId;
    }

    public void setFinderId(Integer finderId) {
        this.finderId = finderId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public Address getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(Address customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getPreferredStartingDate() {
        return preferredStartingDate;
    }

    public void setPreferredStartingDate(String preferredStartingDate) {
        this.preferredStartingDate = preferredStartingDate;
    }

    protected HealthyTiffinsTempOrderInput(Parcel in) {
        // writeValue boxes myrewardId into an Integer, so it is read back as an Integer and
        // unboxed here. The reads below follow writeToParcel step for step.
        this.myrewardId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = (String) in.readValue(String.class.getClassLoader());
        this.finderId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.serviceName = (String) in.readValue(String.class.getClassLoader());
        this.customerName = (String) in.readValue(String.class.getClassLoader());
        this.customerEmail = (String) in.readValue(String.class.getClassLoader());
        this.customerPhone = (String) in.readValue(String.class.getClassLoader());
        // The address takes three parcel slots, consumed by readAddress before
        // preferredStartingDate is read.
        this.customerAddress = readAddress(in);
        this.preferredStartingDate = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(myrewardId);
        dest.writeValue(type);
        dest.writeValue(finderId);
        dest.writeValue(serviceName);
        dest.writeValue(customerName);
        dest.writeValue(customerEmail);
        dest.writeValue(customerPhone);
        writeAddress(dest, customerAddress);
        dest.writeValue(preferredStartingDate);
    }

    /**
     * Reads the three address parts that writeAddress wrote. When all three are null the result is
     * null, so a null address round-trips as null. An Address whose three parts are all null also
     * comes back as null rather than as an empty Address.
     */
    private static Address readAddress(Parcel in) {
        String address = (String) in.readValue(String.class.getClassLoader());
        String landmark = (String) in.readValue(String.class.getClassLoader());
        String pincode = (String) in.readValue(String.class.getClassLoader());
        return address == null && landmark == null && pincode == null ? null : new Address(address, landmark, pincode);
    }

    /**
     * Always writes exactly three values, so readAddress can consume a fixed number of slots
     * either way. For example, a null address is written as null, null, null.
     */
    private static void writeAddress(Parcel dest, Address address) {
        dest.writeValue(address == null ? null : address.getAddress());
        dest.writeValue(address == null ? null : address.getLandmark());
        dest.writeValue(address == null ? null : address.getPincode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HealthyTiffinsTempOrderInput> CREATOR = new Creator<HealthyTiffinsTempOrderInput>() {
        @Override
        public HealthyTiffinsTempOrderInput createFromParcel(Parcel source) {
            return new HealthyTiffinsTempOrderInput(source);
        }
        @Override
        public HealthyTiffinsTempOrderInput[] newArray(int size) {
            return new HealthyTiffinsTempOrderInput[size];
        }
    };
}
