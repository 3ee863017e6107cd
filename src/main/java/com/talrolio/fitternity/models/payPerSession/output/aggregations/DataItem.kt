/*
 * Holds one slug and display name pair; both stay null when Gson finds no key.
 */
package com.talrolio.fitternity.models.payPerSession.output.aggregations

import com.google.gson.annotations.SerializedName

data class DataItem(
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("name")
    var name: String? = null
)
