/*
 * Gson model pairing a list of review entries with a separate count field.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import com.google.gson.annotations.SerializedName

data class Reviews(
    @SerializedName("reviews") val reviews: List<ReviewsItem> = mutableListOf(),
    @SerializedName("count") val count: Int? = null)
