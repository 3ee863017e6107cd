/*
 * Extends NotifObject with public offer fields that the inherited parcel code does not write.
 */
package com.talrolio.fitternity.models.notification;

public class NotifOfferObject extends NotifObject {

    public String type;
    public long offerId;
    public String message;
}
