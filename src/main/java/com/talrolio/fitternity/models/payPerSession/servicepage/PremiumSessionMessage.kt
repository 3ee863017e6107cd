/*
 * Gson model for a premium session notice: message text, a background colour string and an icon
 * URL.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import com.google.gson.annotations.SerializedName

data class PremiumSessionMessage(
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("background_color") val backgroundColor: String? = null,
    @SerializedName("icon") val iconUrl: String? = null)
