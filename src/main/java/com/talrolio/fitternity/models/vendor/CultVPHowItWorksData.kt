package com.talrolio.fitternity.models.vendor

import com.google.gson.annotations.SerializedName

data class CultVPHowItWorksData(
    @SerializedName("text")
    var text: String? = null
)
