/*
 * Gson envelope for the leaderboard call: a status code, an optional message and the nullable
 * LeaderBoardData payload.
 */
package com.talrolio.fitternity.models.leaderBoard

import com.google.gson.annotations.SerializedName

data class LeaderBoardResponse(
    @SerializedName("status") val status: Int = 0,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: LeaderBoardData? = null
)
