/*
 * Declares an empty class with no fields, methods or any state.
 */
package com.talrolio.fitternity.models.booking.details;

public class City {

}
