package com.talrolio.fitternity.models.vendor

import com.google.gson.annotations.SerializedName

class CultVPMainModel(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("data")
    val data: CultVPServicesModel? = null,
    @SerializedName("message")
    val message: String? = null
)
