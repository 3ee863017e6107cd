package com.talrolio.fitternity.activities;

/**
 * Opened for a trial, session or membership booked from a slot ("onlineObject" or
 * "memberShipObject" with "timeSlot" and "dateValue", no "TO_BOOK"): the same host as
 * BookingActivity, which shows these extras in the online booking confirmation.
 */
public class OnlineBookingConfirmationActivity extends BookingActivity {
}
