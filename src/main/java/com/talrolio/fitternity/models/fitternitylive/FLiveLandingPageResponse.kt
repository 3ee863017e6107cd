/*
 * Gson envelope holding a status code and a Data payload, either null if missing.
 */
package com.talrolio.fitternity.models.fitternitylive

import com.google.gson.annotations.SerializedName

data class FLiveLandingPageResponse(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("data")
    var data: Data? = null
)
