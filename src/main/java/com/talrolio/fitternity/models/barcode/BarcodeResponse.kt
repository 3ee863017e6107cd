/*
 * Gson-decoded barcode reply holding a nested Response, a status code and a message, each null
 * when absent.
 */
package com.talrolio.fitternity.models.barcode

import com.google.gson.annotations.SerializedName

data class BarcodeResponse(
    @SerializedName("response")
    val response: Response? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("message")
    val message: String? = null
)
