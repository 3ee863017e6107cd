/*
 * Carries five integer flags as plain fields and parcels them with writeInt and readInt. The
 * Parcel constructor and writeToParcel both handle the fields in one fixed order, all_offers
 * through trials_booked. CREATOR ties the two together when a Parcel rebuilds the object.
 */
package com.talrolio.fitternity.models.CustomerDetails;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The customer's notification settings, one flag (1 on, 0 off) per category. Customer parcels it
 * with writeParcelable.
 */
public class NotificationObject implements Parcelable {
    private int all_offers;
    private int favourite_offers;
    private int membership_expiry;
    private int nearby_offers;
    private int trials_booked;

    public int getAll_offers() { return all_offers; }
    public void setAll_offers(int all_offers) { this.all_offers = all_offers; }
    public int getFavourite_offers() { return favourite_offers; }
    public void setFavourite_offers(int favourite_offers) { this.favourite_offers = favourite_offers; }
    public int getMembership_expiry() { return membership_expiry; }
    public void setMembership_expiry(int membership_expiry) { this.membership_expiry = membership_expiry; }
    public int getNearby_offers() { return nearby_offers; }
    public void setNearby_offers(int nearby_offers) { this.nearby_offers = nearby_offers; }
    public int getTrials_booked() { return trials_booked; }
    public void setTrials_booked(int trials_booked) { this.trials_booked = trials_booked; }

    public NotificationObject() {
    }

    /**
     * readInt carries no type tags, so swapping two of these lines would silently swap two flags
     * instead of failing.
     */
    protected NotificationObject(Parcel in) {
        all_offers = in.readInt();
        favourite_offers = in.readInt();
        membership_expiry = in.readInt();
        nearby_offers = in.readInt();
        trials_booked = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(all_offers);
        dest.writeInt(favourite_offers);
        dest.writeInt(membership_expiry);
        dest.writeInt(nearby_offers);
        dest.writeInt(trials_booked);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotificationObject> CREATOR = new Creator<NotificationObject>() {
        @Override
        public NotificationObject createFromParcel(Parcel source) {
            return new NotificationObject(source);
        }

        @Override
        public NotificationObject[] newArray(int size) {
            return new NotificationObject[size];
        }
    };
}
