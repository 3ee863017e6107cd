package com.talrolio.fitternity.models.payPerSession.output.aggregations

import com.google.gson.annotations.SerializedName

/**
 * One category of the pay-per-session filter, with its sub categories in data. selectedSubCat
 * holds the slugs the user ticked; it never comes from the server.
 */
data class CategoriesItem(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("data")
    var data: List<DataItem> = ArrayList(),
    @Transient
    var selectedSubCat: List<String> = ArrayList()
)
