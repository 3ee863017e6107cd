/*
 * Wraps the session_data object in a read-only property that is null when absent.
 */
package com.talrolio.fitternity.models.fitternitylive

import com.google.gson.annotations.SerializedName

data class FLiveScheduleDetailsData(
    @SerializedName("session_data")
    val sessionData: FLiveScheduleSessionData? = null
)
