/*
 * Holds the reply to a registration call as Gson reads it: the JSON keys status, message, token
 * and extra fill the four fields, and the getters and setters only read and write them. A reply
 * without "status" leaves it at 0, because the field is a primitive int rather than a boxed
 * Integer.
 */
package com.talrolio.fitternity.models.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterOutputModel {

    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("extra")
    @Expose
    private Extra extra;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public RegisterOutputModel() {
    }

    /**
     * Leaves extra null, so when building a reply by hand it has to be set separately through
     * setExtra.
     */
    public RegisterOutputModel(int status, String message, String token) {
        this.status = status;
        this.message = message;
        this.token = token;
    }
}
