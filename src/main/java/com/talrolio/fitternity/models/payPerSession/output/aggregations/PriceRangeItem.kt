/*
 * Holds a price range's name and slug, as Gson maps them.
 */
package com.talrolio.fitternity.models.payPerSession.output.aggregations

import com.google.gson.annotations.SerializedName

data class PriceRangeItem(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("slug")
    var slug: String? = null
)
