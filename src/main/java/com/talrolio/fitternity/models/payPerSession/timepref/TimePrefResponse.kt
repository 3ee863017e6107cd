/*
 * Gson model with a header, a subheader and a CategoriesItem list; subheader and categories
 * default to empty.
 */
package com.talrolio.fitternity.models.payPerSession.timepref

import com.google.gson.annotations.SerializedName

data class TimePrefResponse(
    @SerializedName("header") val header: String? = null,
    @SerializedName("subheader") val subHeader: String = "",
    @SerializedName("categories") val categories: List<CategoriesItem> = ArrayList()
)
