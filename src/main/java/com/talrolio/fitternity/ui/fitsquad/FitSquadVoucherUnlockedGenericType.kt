/*
 * Gson type token for Any?, so JSON parses without a fixed class.
 */
package com.talrolio.fitternity.ui.fitsquad

import com.google.gson.reflect.TypeToken

class FitSquadVoucherUnlockedGenericType : TypeToken<Any?>() {

}
