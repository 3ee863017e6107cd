/*
 * Carries a review's finder, service and trial ids, an overall rating, per-detail ratings, a
 * description and a tag under the snake_case JSON keys given by Gson's @SerializedName; every
 * field is optional and detailRating defaults to an empty list.
 */
package com.talrolio.fitternity.models.review.input

import com.google.gson.annotations.SerializedName

data class ReviewInput(

        @SerializedName("finder_id")
        val finderId: Int? = null,

        @SerializedName("detail_rating")
        val detailRating: ArrayList<Float> = ArrayList(),

        @SerializedName("service_id")
        val serviceId: Int? = null,

        @SerializedName("booktrialid")
        val booktrialid: Int? = null,

        @SerializedName("rating")
        val rating: Float? = null,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("tag")
        val tag: String? = null
)
