/*
 * Holds one category's name, slug, id and image as parsed by Gson; selected is false when its key
 * is missing, while the other properties stay null.
 */
package com.talrolio.fitternity.models.passes.personalize

import com.google.gson.annotations.SerializedName

data class ServiceCategoriesItem(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("selected")
    var selected: Boolean = false,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("image")
    var image: String? = null
)
