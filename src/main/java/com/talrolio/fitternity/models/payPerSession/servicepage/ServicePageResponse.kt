/*
 * A Gson-mapped response wrapper holding a status, an optional error message and a payload.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import com.google.gson.annotations.SerializedName

data class ServicePageResponse(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("error_message")
    val errorMessage: String? = null
)
