/*
 * One review parsed by Gson: the posting time as text, a numeric rating, the review body and the
 * reviewer string.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import com.google.gson.annotations.SerializedName

data class ReviewsItem(
    @SerializedName("posted_on") val postedOn: String? = null,
    @SerializedName("rating") val rating: Double? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("reviewer") val reviewer: String? = null)
