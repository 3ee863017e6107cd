package com.talrolio.fitternity.models.fitnessTracker

import com.google.gson.annotations.SerializedName

/**
 * The steps of one interval read from Google Fit; both times are epoch seconds.
 */
data class ActivityData(
    @SerializedName("start_time") val startTime: Long,
    @SerializedName("end_time") val endTime: Long,
    @SerializedName("steps") val steps: Int
)
