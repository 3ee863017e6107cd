/*
 * Carries an action string and a customer phone string that Gson maps to the keys action and
 * customer_phone; both start null, and by default Gson leaves null fields out of its output.
 */
package com.talrolio.fitternity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyPhoneInputModel {

    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("customer_phone")
    @Expose
    private String customerPhone;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }
}
