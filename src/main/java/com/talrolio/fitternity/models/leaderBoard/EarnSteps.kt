/*
 * Gson model for the earn-steps block of leaderboard data, with header, description and title all
 * nullable.
 */
package com.talrolio.fitternity.models.leaderBoard

import com.google.gson.annotations.SerializedName

data class EarnSteps(
    @SerializedName("header") val header: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("title") val title: String? = null
)
