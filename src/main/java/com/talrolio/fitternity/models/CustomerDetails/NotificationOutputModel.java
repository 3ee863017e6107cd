/*
 * Gson fills the status code and message from the reply JSON. Because status is a primitive int,
 * it reads 0 when the key is absent, while message stays null.
 */
package com.talrolio.fitternity.models.CustomerDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the notification settings update.
 */
public class NotificationOutputModel {

    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
