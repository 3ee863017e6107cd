/*
 * Request body that pairs a customer id with a registration id sent under "reg_id"; the int
 * customer id is always sent, as 0 if never set.
 */
package com.talrolio.fitternity.models.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GCMIdInputModel {

    @SerializedName("customer_id")
    @Expose
    private int customerId;
    @SerializedName("reg_id")
    @Expose
    private String gCMId;

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getGCMId() {
        return gCMId;
    }

    public void setGCMId(String gCMId) {
        this.gCMId = gCMId;
    }
}
