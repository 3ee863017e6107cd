/*
 * Holds a status, a message and a list of strings that Gson reads from the keys "status",
 * "message" and "data". The second constructor sets all three at once for code that builds an
 * instance by hand.
 */
package com.talrolio.fitternity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectionProviderModel {

    /**
     * A primitive, so a missing "status" key leaves 0 in it.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<String> data;

    public SelectionProviderModel() {
    }

    public SelectionProviderModel(int status, String message, List<String> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
