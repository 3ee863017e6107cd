package com.talrolio.fitternity.models.CustomerDetails;

public class NotificationObject {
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
}
