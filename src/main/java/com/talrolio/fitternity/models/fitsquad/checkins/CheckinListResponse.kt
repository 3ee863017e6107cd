/*
 * Gson maps the response's "data" array to a nullable list of check-in items.
 */
package com.talrolio.fitternity.models.fitsquad.checkins

import com.google.gson.annotations.SerializedName

data class CheckinListResponse(
    @SerializedName("data")
	val data:List<DataItem>? = null
)
