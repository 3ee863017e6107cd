package com.talrolio.fitternity.models.rewards;

import com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins.Address;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a reward claim: the reward, the customer, and what the reward needs besides (a delivery
 * address, a T-shirt size, a preferred date and time).
 */
public class RewardCaptureInputModel {

    @SerializedName("myreward_id")
    @Expose
    private String myrewardId;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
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
    @SerializedName("tshirt_size")
    @Expose
    private String tshirtSize;
    @SerializedName("preferred_date")
    @Expose
    private String preferredDate;
    @SerializedName("preferred_time")
    @Expose
    private String preferredTime;

    public String getMyrewardId() {
        return myrewardId;
    }

    public void setMyrewardId(String myrewardId) {
        this.myrewardId = myrewardId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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

    public String getTshirtSize() {
        return tshirtSize;
    }

    public void setTshirtSize(String tshirtSize) {
        this.tshirtSize = tshirtSize;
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
}
