/*
 * Declares an empty class that holds no fields, methods or state.
 */
package com.talrolio.fitternity.models.booking;

public class BookingSlot {

}
