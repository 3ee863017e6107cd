package com.talrolio.fitternity.models.passes

import com.google.gson.annotations.SerializedName

/**
 * Holds a title and a list of Passes parsed by Gson; both stay null when absent.
 */
class Data(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("passes")
    val passes: List<Passes>? = null
)
