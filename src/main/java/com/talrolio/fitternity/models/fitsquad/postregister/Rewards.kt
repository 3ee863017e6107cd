/*
 * Groups a header with a list of reward entries and an index read from "open_index", which
 * defaults to 0.
 */
package com.talrolio.fitternity.models.fitsquad.postregister

import com.google.gson.annotations.SerializedName

data class Rewards(
    @SerializedName("data")
    val data: List<RewardsData>? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("open_index")
    val openIndex: Int? = 0
)
