/*
 * Request body that MobikwikHelper posts to each of its MobiKwik endpoints; Gson writes txnId
 * under the key txnid.
 */
package com.talrolio.fitternity.payment.mobikwik

import com.google.gson.annotations.SerializedName

data class MobiKwikModel(
        var cell: String = "",
        var amount: Int? = null,
        var token: String? = null,
        var otp: String = "",
        @SerializedName("txnid") var txnId: String? = null
)
