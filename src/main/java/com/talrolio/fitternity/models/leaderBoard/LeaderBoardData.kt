/*
 * Gson model for the leaderboard payload: the ranked users, the filters offered and those already
 * selected, and the texts shown around them.
 */
package com.talrolio.fitternity.models.leaderBoard

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and Gson keeps these
 * defaults for keys missing from the JSON.
 */
data class LeaderBoardData(
    @SerializedName("earnsteps") val earnSteps: EarnSteps? = null,
    @SerializedName("users") val users: List<Users?>? = null,
    @SerializedName("background") val background: String? = null,
    @SerializedName("buildingLeaderboard") val isBuildingLeaderboard: Boolean = false,
    @SerializedName("no_result_title") val noResultTitle: String? = null,
    @SerializedName("no_result_text") val noResultText: String? = null,
    @SerializedName("remarks") val remarks: String? = null,
    @SerializedName("filters") val filters: ArrayList<FilterItem> = arrayListOf(),
    @SerializedName("selected_filters") val selectedFilters: ArrayList<FilterItem> = arrayListOf(),
    @SerializedName("share_info") val shareInfo: String? = null,
    @SerializedName("checkout") val checkout: Checkout? = null,
    @SerializedName("my_rank_text") val myRankText: String? = null,
    @SerializedName("title") val title: String = "Leaderboard"
)
