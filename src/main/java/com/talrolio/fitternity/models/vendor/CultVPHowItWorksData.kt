package com.talrolio.fitternity.models.vendor

import com.google.gson.annotations.SerializedName

data class CultVPHowItWorksData(
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("text")
    var text: String? = null
)
