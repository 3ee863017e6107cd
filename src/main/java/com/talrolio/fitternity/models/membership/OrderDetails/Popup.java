/*
 * Holds a Gson-decoded title and message for an order popup, using Java's default no-argument
 * constructor and plain accessors. It implements neither Parcelable nor Serializable.
 */
package com.talrolio.fitternity.models.membership.OrderDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Popup {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
