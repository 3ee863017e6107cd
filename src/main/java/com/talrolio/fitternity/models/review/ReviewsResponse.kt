/*
 * Holds a review prompt read from JSON by Gson: top-level text, image and ids, plus three nested
 * sections with rating labels, detailed ratings and tags.
 */
package com.talrolio.fitternity.models.review

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so keys absent from the JSON keep them: optional and showRtc stay
 * true, every other field null.
 */
data class ReviewsResponse(
        @SerializedName("image") val image: String? = null,
        @SerializedName("finder_id") val finderId: Int? = null,
        @SerializedName("section_2") val section2: Section2? = null,
        @SerializedName("service_id") val serviceId: Int? = null,
        @SerializedName("booktrialid") val booktrialid: Int? = null,
        @SerializedName("header") val header: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("block") val block: Boolean? = null,
        @SerializedName("skip") val skip: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("section_1") val section1: Section1? = null,
        @SerializedName("schedule_date_time_text") val scheduleDateTimeText: String? = null,
        @SerializedName("optional") val optional: Boolean = true,
        @SerializedName("show_rtc") val showRtc: Boolean = true,
        @SerializedName("section_3") val section3: Section3? = null
)
