/*
 * Steps section: an optional header and a StepsItem list filled from JSON key data.
 */
package com.talrolio.fitternity.models.fitsquad.preregister

import com.google.gson.annotations.SerializedName

data class Steps(
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("data")
    val data: List<StepsItem> = arrayListOf()
)
