/*
 * Holds the outcome of a booking confirmation, a flag plus an optional trial id, in a mutable
 * object with getters and setters.
 */
package com.talrolio.fitternity.fragments.booking.events;

public class BookingConfirmed {

    private Boolean confirmedFlag;

    public Boolean getConfirmedFlag() {
        return confirmedFlag;
    }

    public void setConfirmedFlag(Boolean confirmedFlag) {
        this.confirmedFlag = confirmedFlag;
    }

    /**
     * Leaves trialId at its int default of 0; use the two-argument constructor or setTrialId when
     * an id is needed.
     */
    public BookingConfirmed(Boolean confirmedFlag) {
        this.confirmedFlag = confirmedFlag;
    }

    public BookingConfirmed(Boolean confirmedFlag, int trialId) {
        this.confirmedFlag = confirmedFlag;
        this.trialId = trialId;
    }

    private int trialId;

    public int getTrialId() {
        return trialId;
    }

    public void setTrialId(int trialId) {
        this.trialId = trialId;
    }
}
