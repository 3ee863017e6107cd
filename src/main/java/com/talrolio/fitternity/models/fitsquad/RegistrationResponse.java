/*
 * Has no fields, so parsing into it with Gson keeps none of the body.
 */
package com.talrolio.fitternity.models.fitsquad;

public class RegistrationResponse {

}
