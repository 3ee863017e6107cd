/*
 * Gson model for one category entry; every field is nullable except index, which defaults to zero.
 */
package com.talrolio.fitternity.models.payPerSession.timepref

import com.google.gson.annotations.SerializedName

data class CategoriesItem(

    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("count") val count: String? = null,
    @SerializedName("index") val index: Int = 0
)
