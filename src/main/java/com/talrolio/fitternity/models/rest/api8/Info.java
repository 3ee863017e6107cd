/*
 * Declares an empty class; its instances store no values at all.
 */
package com.talrolio.fitternity.models.rest.api8;

public class Info {

}
