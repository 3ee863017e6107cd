/*
 * Gson model holding an optional header and a CategoriesItem list that defaults to empty.
 */
package com.talrolio.fitternity.models.payPerSession.timepref

import com.google.gson.annotations.SerializedName

data class Data(

    @SerializedName("header") val header: String? = null,
    @SerializedName("categories") val categories: List<CategoriesItem> = ArrayList()
)
