package com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The temporary order a healthy tiffin claim places: the meal chosen, who eats it, where and from
 * when, paid by the reward.
 */
public class HealthyTiffinsTempOrderInput {

    @SerializedName("type")
    @Expose
    private String type = "healthytiffintrail";
    @SerializedName("myreward_id")
    @Expose
    private Integer myrewardId;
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

    public void setMyrewardId(Integer myrewardId) {
        this.myrewardId = myrewardId;
    }

    public void setFinderId(Integer finderId) {
        this.finderId = finderId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setCustomerAddress(Address customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setPreferredStartingDate(String preferredStartingDate) {
        this.preferredStartingDate = preferredStartingDate;
    }
}
