/*
 * Mutable Gson model for category, location and session_type; its fields are vars, so callers can
 * set them after construction.
 */
package com.talrolio.fitternity.models.payPerSession.timepref

import com.talrolio.fitternity.models.payPerSession.Location
import com.google.gson.annotations.SerializedName

data class TimePrefInput (

    @SerializedName("category") var category: String = "",
    @SerializedName("location") var location: Location? = null,
    @SerializedName("session_type") var sessionType: String? = null
)
