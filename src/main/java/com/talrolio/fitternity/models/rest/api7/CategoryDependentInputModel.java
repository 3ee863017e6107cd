/*
 * Declares an empty class, so its instances carry no fields.
 */
package com.talrolio.fitternity.models.rest.api7;

public class CategoryDependentInputModel {

}
