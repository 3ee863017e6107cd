/*
 * Holds a sort field and order, defaulting to popularity in descending order.
 */
package com.talrolio.fitternity.models.payPerSession

import com.google.gson.annotations.SerializedName

data class Sort(
        @SerializedName("sortField")
        val sortField: String = "popularity",
        @SerializedName("order")
        val order: String = "desc"
)
