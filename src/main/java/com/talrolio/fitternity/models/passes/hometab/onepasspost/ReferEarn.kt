/*
 * Refer-and-earn content parsed by Gson: image and header strings, an Invitation and the
 * "refered_data" key's ReferredData list; any key absent from the JSON leaves its field null.
 */
package com.talrolio.fitternity.models.passes.hometab.onepasspost

import com.talrolio.fitternity.models.referandearn.Invitation
import com.talrolio.fitternity.models.referandearn.ReferredData
import com.google.gson.annotations.SerializedName

data class ReferEarn(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("tab_header")
    val tabHeader: String? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("invitation")
    val invitation: Invitation? = null,
    @SerializedName("refered_data")
    val referredData: List<ReferredData>? = null
)
