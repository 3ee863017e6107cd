/*
 * Gson model for a named filter and its list of options, plus a transient selection that Gson
 * leaves out.
 */
package com.talrolio.fitternity.models.leaderBoard

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

data class SubFilterItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("data")
    var subFilter: ArrayList<String> = arrayListOf(),
    @Transient
    var selectedSubFilter: ArrayList<String> = arrayListOf()
)
