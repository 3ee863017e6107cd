/*
 * Declares an empty class; its instances hold no data at all.
 */
package com.talrolio.fitternity.models.rest.api2;

public class NearByInputModel {

}
