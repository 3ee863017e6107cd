/*
 * Has no fields, so an instance carries no data.
 */
package com.talrolio.fitternity.models.foryou;

public class ForyouDetailOutput {

}
