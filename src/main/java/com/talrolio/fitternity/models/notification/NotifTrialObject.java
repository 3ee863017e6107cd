package com.talrolio.fitternity.models.notification;

/**
 * The notif_object of a trial reminder push: the trial id of NotifObject plus the reminder type.
 */
public class NotifTrialObject extends NotifObject {

    public String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
