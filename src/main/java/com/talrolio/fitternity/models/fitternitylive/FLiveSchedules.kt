/*
 * Schedules response envelope holding a status, data and a message, each null when its key is
 * missing.
 */
package com.talrolio.fitternity.models.fitternitylive

import com.google.gson.annotations.SerializedName

data class FLiveSchedules(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("data")
    var data: FLiveSchedulesData? = null,
    @SerializedName("message")
    var message: String? = null
)
