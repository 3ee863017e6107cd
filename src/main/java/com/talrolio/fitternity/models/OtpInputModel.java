/*
 * Pairs an email with an OTP so Gson can write them as a JSON body, or read them from one, under
 * the keys "email" and "otp".
 */
package com.talrolio.fitternity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpInputModel {

    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("otp")
    @Expose
    private String otp;

    public OtpInputModel() {
    }

    /**
     * Fills both fields at once. Either may be null, and nothing checks their format.
     */
    public OtpInputModel(String email, String otp) {
        this.email = email;
        this.otp = otp;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
