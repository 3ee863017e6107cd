package com.talrolio.fitternity.models.passes.hometab

import com.google.gson.annotations.SerializedName

data class NearBy(
    @SerializedName("header")
    var header: String? = null
)
