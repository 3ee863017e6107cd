/*
 * Gson type token for parsing JSON into MobiKwikPaymentWebActivity.AddMoneyResponse.
 */
package com.talrolio.fitternity.payment.mobikwik

import com.google.gson.reflect.TypeToken

class MobiKwikInterfaceAddMoneyTypeToken : TypeToken<MobiKwikPaymentWebActivity.AddMoneyResponse>() {
}
