package com.talrolio.fitternity.models.payPerSession.output.aggregations

import com.google.gson.annotations.SerializedName

data class CategoriesItem(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("name")
    var name: String? = null
)
