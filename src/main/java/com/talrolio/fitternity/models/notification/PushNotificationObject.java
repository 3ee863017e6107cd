/*
 * Plain holder for a push notification's id, type, category, message, time and nested NotifObject.
 * It is neither Parcelable nor annotated with Gson keys, so its values come only through its
 * setters or its field names.
 */
package com.talrolio.fitternity.models.notification;

public class PushNotificationObject {

    /**
     * The primitive id and time default to 0, so an unset value cannot be told apart from a real
     * zero.
     */
    long notifiId;
    String notifType;
    String notificationCategory;
    String message;
    double time;
    NotifObject notifObject;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getNotifiId() {
        return notifiId;
    }

    public void setNotifiId(long notifiId) {
        this.notifiId = notifiId;
    }

    public String getNotifType() {
        return notifType;
    }

    public void setNotifType(String notifType) {
        this.notifType = notifType;
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public NotifObject getNotifObject() {
        return notifObject;
    }

    public void setNotifObject(NotifObject notifObject) {
        this.notifObject = notifObject;
    }

    public String getNotificationCategory() {
        return notificationCategory;
    }

    public void setNotificationCategory(String notificationCategory) {
        this.notificationCategory = notificationCategory;
    }
}
