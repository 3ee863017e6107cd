package com.talrolio.fitternity.models.vendor

import com.google.gson.annotations.SerializedName

data class WhyChooseCultBlackListData(
    @SerializedName("icon")
    var icon: String? = null
)
