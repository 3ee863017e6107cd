/*
 * Empty class; its instances have no fields and no behavior.
 */
package com.talrolio.fitternity.models.rest.locationsearch;

public class Budget {

}
