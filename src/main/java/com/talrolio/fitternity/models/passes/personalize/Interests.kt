/*
 * Carries a header, a subheader and the list of service categories for an interests section; the
 * JSON key data fills serviceCategories.
 */
package com.talrolio.fitternity.models.passes.personalize

import com.google.gson.annotations.SerializedName

data class Interests(
            @SerializedName("header")
            val header: String? = null,
            @SerializedName("subheader")
            val subHeader: String? = null,
            @SerializedName("data")
            val serviceCategories: List<ServiceCategoriesItem>? = null
)
