/*
 * Status and data envelope around the rate card popup data, both nullable.
 */
package com.talrolio.fitternity.models.fitternitylive

import com.google.gson.annotations.SerializedName

data class FLiveRatecardPopupObj(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("data")
    var data: FLiveRatecardPopupData? = null
)
