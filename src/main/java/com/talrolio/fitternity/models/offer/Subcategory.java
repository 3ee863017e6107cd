/*
 * Declares an empty class with no properties for Gson to set.
 */
package com.talrolio.fitternity.models.offer;

public class Subcategory {

}
