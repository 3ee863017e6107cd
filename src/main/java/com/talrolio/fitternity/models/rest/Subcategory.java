/*
 * Serializable class with no fields, so its instances carry no state.
 */
package com.talrolio.fitternity.models.rest;

import java.io.Serializable;

public class Subcategory implements Serializable {

}
