/*
 * Wraps an optional header and the list of DataItem entries read from JSON key data.
 */
package com.talrolio.fitternity.models.fitsquad.preregister

import com.google.gson.annotations.SerializedName

data class CheckIns(
    @SerializedName("data")
    val data: List<DataItem> = arrayListOf(),
    @SerializedName("header")
    val header: String? = null
)
