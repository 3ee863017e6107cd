/*
 * Status and data envelope with the payload parsed as DataObj; either may be null.
 */
package com.talrolio.fitternity.models.fitternitylive

import com.google.gson.annotations.SerializedName

data class FLivePastWorkoutsPageResponse(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("data")
    var data: DataObj? = null
)
