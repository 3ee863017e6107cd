/*
 * Collects what a user submits to claim a reward: the reward id, customer details, preferred date
 * and time, an address and a t-shirt size, under Gson keys such as myreward_id and
 * customer_address. It is also Parcelable. Because Address does not implement Parcelable,
 * writeAddress flattens it into three string slots and readAddress rebuilds it, so a parcel holds
 * eleven values: seven strings, three address parts, then tshirtSize.
 */
package com.talrolio.fitternity.models.rewards;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins.Address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardCaptureInputModel implements Parcelable {

    @SerializedName("myreward_id")
    @Expose
    private String myrewardId;
    @SerializedName("customer_email")
    @Expose
    private String customerEmail;
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("customer_phone")
    @Expose
    private String customerPhone;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("preferred_date")
    @Expose
    private String preferredDate;
    @SerializedName("preferred_time")
    @Expose
    private String preferredTime;

    /**
     * Gson sends this as a nested JSON object, but in a Parcel it is written field by field
     * through writeAddress and read back through readAddress.
     */
    @SerializedName("customer_address")
    @Expose
    private Address customerAddress;
    @SerializedName("tshirt_size")
    @Expose
    private String tshirtSize;

    public RewardCaptureInputModel() {
    }

    public String getMyrewardId() {
        return myrewardId;
    }

    public void setMyrewardId(String myrewardId) {
        this.myrewardId = myrewardId;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getPreferredDate() {
        return preferredDate;
    }

    public void setPreferredDate(String preferredDate) {
        this.preferredDate = preferredDate;
    }

    public String getPreferredTime() {
        return preferredTime;
    }

    public void setPreferredTime(String preferredTime) {
        this.preferredTime = preferredTime;
    }

    public Address getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(Address customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getTshirtSize() {
        return tshirtSize;
    }

    public void setTshirtSize(String tshirtSize) {
        this.tshirtSize = tshirtSize;
    }

    /**
     * Reads follow the order writeToParcel writes. readAddress must run between preferredTime and
     * tshirtSize because it consumes exactly three slots; reading tshirtSize before it would pick
     * up the address text instead.
     */
    protected RewardCaptureInputModel(Parcel in) {
        this.myrewardId = (String) in.readValue(RewardCaptureInputModel.class.getClassLoader());
        this.customerEmail = (String) in.readValue(RewardCaptureInputModel.class.getClassLoader());
        this.customerName = (String) in.readValue(RewardCaptureInputModel.class.getClassLoader());
        this.customerPhone = (String) in.readValue(RewardCaptureInputModel.class.getClassLoader());
        this.customerId = (String) in.readValue(RewardCaptureInputModel.class.getClassLoader());
        this.preferredDate = (String) in.readValue(RewardCaptureInputModel.class.getClassLoader());
        this.preferredTime = (String) in.readValue(RewardCaptureInputModel.class.getClassLoader());
        this.customerAddress = readAddress(in);
        this.tshirtSize = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Adding a field means adding a write here and a matching read at the same position in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(myrewardId);
        dest.writeValue(customerEmail);
        dest.writeValue(customerName);
        dest.writeValue(customerPhone);
        dest.writeValue(customerId);
        dest.writeValue(preferredDate);
        dest.writeValue(preferredTime);
        writeAddress(dest, customerAddress);
        dest.writeValue(tshirtSize);
    }

    /**
     * Returns null only when all three parts come back null. For example, a null customerAddress
     * is written as three nulls and reads back as null, while an Address with only pincode set
     * reads back as an Address whose address and landmark are null. An Address whose three fields
     * were all null also reads back as null, not as an empty Address.
     */
    private static Address readAddress(Parcel in) {
        String address = (String) in.readValue(String.class.getClassLoader());
        String landmark = (String) in.readValue(String.class.getClassLoader());
        String pincode = (String) in.readValue(String.class.getClassLoader());
        return address == null && landmark == null && pincode == null ? null : new Address(address, landmark, pincode);
    }

    /**
     * Writes three slots whether or not address is null, so the count stays fixed and the reads
     * after it stay aligned.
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

    public static final Creator<RewardCaptureInputModel> CREATOR = new Creator<RewardCaptureInputModel>() {
        @Override
        public RewardCaptureInputModel createFromParcel(Parcel source) {
            return new RewardCaptureInputModel(source);
        }
        @Override
        public RewardCaptureInputModel[] newArray(int size) {
            return new RewardCaptureInputModel[size];
        }
    };
}
