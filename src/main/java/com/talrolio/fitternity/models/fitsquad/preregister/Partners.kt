/*
 * Partner section: an optional header plus a list of logo strings taken from JSON key data.
 */
package com.talrolio.fitternity.models.fitsquad.preregister

import com.google.gson.annotations.SerializedName

data class Partners(
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("data")
    val logos: List<String> = arrayListOf()
)
