/*
 * Holds the result of an online booking: a confirmation flag, a message and a booked trial id.
 */
package com.talrolio.fitternity.fragments.booking.events;

public class OnlineBookingConfirmed {

    private Boolean confirmedFlag;

    public Boolean getConfirmedFlag() {
        return confirmedFlag;
    }

    public void setConfirmedFlag(Boolean confirmedFlag) {
        this.confirmedFlag = confirmedFlag;
    }

    public OnlineBookingConfirmed(Boolean confirmedFlag, String message) {
        this.confirmedFlag = confirmedFlag;
        this.message = message;
    }

    /**
     * This field is public and also has accessors. The constructor does not set it, so it is 0
     * until it is assigned.
     */
    public int bookTrialId;

    private String message;

    public int getBookTrialId() {
        return bookTrialId;
    }

    public void setBookTrialId(int bookTrialId) {
        this.bookTrialId = bookTrialId;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
