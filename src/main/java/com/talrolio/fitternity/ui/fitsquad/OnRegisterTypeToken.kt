/*
 * Gson TypeToken for RegistrationResponse, giving Gson the target type for parsing.
 */
package com.talrolio.fitternity.ui.fitsquad

import com.talrolio.fitternity.models.fitsquad.RegistrationResponse
import com.google.gson.reflect.TypeToken

class OnRegisterTypeToken : TypeToken<RegistrationResponse>() {

}
