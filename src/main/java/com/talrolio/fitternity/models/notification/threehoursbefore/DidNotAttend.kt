/*
 * Mirrors Attended's text, url and type fields, each left null when missing from JSON.
 */
package com.talrolio.fitternity.models.notification.threehoursbefore

import com.google.gson.annotations.SerializedName

data class DidNotAttend(

    @SerializedName("text") val text: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("type") val type: String? = null
)
