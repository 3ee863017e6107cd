/*
 * Captures CheckinResponse as a Gson type token for typed deserialization.
 */
package com.talrolio.fitternity.ui.barcode

import com.talrolio.fitternity.models.barcode.CheckinResponse
import com.google.gson.reflect.TypeToken

class CheckinResponseTypeToken : TypeToken<CheckinResponse>()
