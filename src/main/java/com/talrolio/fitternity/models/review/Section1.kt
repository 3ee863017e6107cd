/*
 * Models the first review section: a header plus its rating labels.
 */
package com.talrolio.fitternity.models.review

import com.google.gson.annotations.SerializedName

/**
 * If rating_text is absent, five labels from Bad to Excellent are used.
 */
data class Section1(
        @SerializedName("rating_text") val ratingText: List<String> = arrayListOf("Bad", "OK", "Average", "Good", "Excellent"),
        @SerializedName("header") val header: String? = null
)
