/*
 * Holds start and end hours as nullable strings under start_hour and end_hour.
 */
package com.talrolio.fitternity.models.payPerSession

import com.google.gson.annotations.SerializedName

data class Time(
        @SerializedName("start_hour")
        val startHour: String? = null,
        @SerializedName("end_hour")
        val endHour: String? = null
)
