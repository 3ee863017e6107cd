/*
 * Holds one button's text, url and type, read by Gson from JSON; absent keys stay null.
 */
package com.talrolio.fitternity.models.notification.threehoursbefore

import com.google.gson.annotations.SerializedName

data class Attended(

    @SerializedName("text") val text: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("type") val type: String? = null
)
