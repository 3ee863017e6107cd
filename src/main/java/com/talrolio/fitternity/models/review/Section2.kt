/*
 * Models the second review section: a header and its detail rating items, an empty list when the
 * JSON has none.
 */
package com.talrolio.fitternity.models.review

import com.google.gson.annotations.SerializedName

data class Section2(
        @SerializedName("detail_ratings") val detailRatings: List<DetailRatingsItem> = ArrayList(),
        @SerializedName("header") val header: String? = null
)
