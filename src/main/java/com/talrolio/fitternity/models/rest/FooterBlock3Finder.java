/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.talrolio.fitternity.models.rest;

public class FooterBlock3Finder {

}
