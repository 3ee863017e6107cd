package com.talrolio.fitternity.models.accounts

import com.google.gson.annotations.SerializedName

/**
 * Answer of the streak screen request: a heading, a line under it and the rules of the streak in
 * order.
 */
data class StreakInfoResponse(
        @SerializedName("status")
        val status: Int = 0,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("header")
        val header: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("points")
        val points: List<String> = emptyList()
)
