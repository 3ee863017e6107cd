package com.talrolio.fitternity.models.CustomerDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the notification settings update: the categories under "notification", as the
 * customer details carry them.
 */
public class Notification {

    @SerializedName("notification")
    @Expose
    private NotificationObject notification;

    public Notification(NotificationObject notification) {
        this.notification = notification;
    }

    public NotificationObject getNotification() {
        return notification;
    }
}
