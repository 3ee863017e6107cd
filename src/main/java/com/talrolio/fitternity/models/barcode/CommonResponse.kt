package com.talrolio.fitternity.models.barcode

import com.google.gson.annotations.SerializedName

/**
 * The server's envelope: a status code, a message for failures and the payload itself.
 */
class CommonResponse<T>(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("response")
    val response: T? = null
)
