/*
 * Gson model of the reply to a steps upload: a message, a health payload under "data", and a
 * status that stays 0 when the key is missing.
 */
package com.talrolio.fitternity.models.home.steps

import com.talrolio.fitternity.models.home.Health
import com.google.gson.annotations.SerializedName

data class StepsUploadResponse(
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("data") val health: Health? = null,
    @SerializedName("status") val status: Int = 0
) {}
