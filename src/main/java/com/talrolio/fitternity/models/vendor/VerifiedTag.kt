package com.talrolio.fitternity.models.vendor

import com.google.gson.annotations.SerializedName

data class VerifiedTag(
    @SerializedName("text1")
    var text1: String? = null
)
