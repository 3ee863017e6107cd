/*
 * Holds a confirmation flag for an offline membership booking, along with a string id.
 */
package com.talrolio.fitternity.fragments.booking.events;

public class MembershipOfflineBookingConfirmed {

   private Boolean confirmedFlag;
   String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getConfirmedFlag() {
        return confirmedFlag;
    }

    public void setConfirmedFlag(Boolean confirmedFlag) {
        this.confirmedFlag = confirmedFlag;
    }

    /**
     * Only the flag is set here; id stays null until setId is called.
     */
    public MembershipOfflineBookingConfirmed(Boolean confirmedFlag) {
        this.confirmedFlag = confirmedFlag;
    }
}
