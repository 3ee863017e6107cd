/*
 * One group of recommended vendors parsed by Gson from the "data" list; isViewAllHidden and
 * sessionType can be changed after parsing, and absent keys stay null.
 */
package com.talrolio.fitternity.models.passes.hometab.onepasspost

import com.talrolio.fitternity.models.home.FitExTrendingItem
import com.google.gson.annotations.SerializedName

data class Recommendations(
    @SerializedName("subheader") val subHeader: String? = null,
    @SerializedName("data") val recommendedVendors: List<FitExTrendingItem>? = null,
    @SerializedName("isViewAllHidden") var isViewAllHidden: Boolean? = null,
    @SerializedName("session_type") var sessionType: String? = null
)
