/*
 * Gson-serialized input carrying the chosen FilterItem groups for a leaderboard query, with
 * isNewLeaderBoard true unless set.
 */
package com.talrolio.fitternity.models.leaderBoard

import com.google.gson.annotations.SerializedName

data class LeaderboardFilterInput(
    @SerializedName("filters") val filters: ArrayList<FilterItem> = arrayListOf(),

    @SerializedName("isNewLeaderBoard") val isNewLeaderBoard: Boolean = true
)
