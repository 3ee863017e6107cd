/*
 * Gson model for one leaderboard filter group, holding its header, its subheader and the
 * SubFilterItem options beneath it.
 */
package com.talrolio.fitternity.models.leaderBoard

import com.google.gson.annotations.SerializedName

data class FilterItem(
    @SerializedName("header") val header: String? = null,
    @SerializedName("values") val values: ArrayList<SubFilterItem> = arrayListOf(),
    @SerializedName("subheader") val subHeader: String? = "Select Subtype"
)
