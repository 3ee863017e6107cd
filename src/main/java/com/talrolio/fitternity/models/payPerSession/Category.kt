/*
 * Holds a category name, a local name with no JSON key annotation, and subcategory strings, all
 * defaulting to empty.
 */
package com.talrolio.fitternity.models.payPerSession

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("name")
    var name: String = "",
    var localName : String="",
    @SerializedName("subcategory")
    var subCategories: ArrayList<String> = arrayListOf()
)
