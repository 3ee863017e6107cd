/*
 * Envelope pairing the schedule detail data with a status code, both nullable.
 */
package com.talrolio.fitternity.models.fitternitylive

import com.google.gson.annotations.SerializedName

data class FLiveScheduleDetail(
    @SerializedName("data")
    var data: FLiveScheduleDetailsData? = null,
    @SerializedName("status")
    var status: Int? = null
)
