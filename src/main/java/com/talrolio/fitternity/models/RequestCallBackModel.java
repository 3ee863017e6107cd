/*
 * Collects the fields of a callback request (name, email, phone, preferred time, finder id and
 * capture type) for Gson to turn into JSON under the keys given in @SerializedName.
 */
package com.talrolio.fitternity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestCallBackModel {

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * Kept as free text; no time format is checked here.
     */
    @SerializedName("preferred_time")
    @Expose
    private String preferredTime;
    /**
     * finderId and captureType have setters but no getters. Their values leave this object only
     * through Gson reading the fields directly when it serializes.
     */
    @SerializedName("finder_id")
    @Expose
    private Integer finderId;
    @SerializedName("capture_type")
    @Expose
    private String captureType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPreferredTime() {
        return preferredTime;
    }

    public void setPreferredTime(String preferredTime) {
        this.preferredTime = preferredTime;
    }

    public void setFinderId(Integer finderId) {
        this.finderId = finderId;
    }

    public void setCaptureType(String captureType) {
        this.captureType = captureType;
    }
}
