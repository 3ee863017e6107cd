/*
 * Gson wrapper of a reply: a message, a CultVPServicesModel payload and a status, all read-only.
 */
package com.talrolio.fitternity.models.vendor

import com.google.gson.annotations.SerializedName

data class CultVPMainModel(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: CultVPServicesModel? = null,
    @SerializedName("status")
    val status: Int? = null
)
