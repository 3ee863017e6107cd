/*
 * Groups a streak header with its list of ItemsItem entries; neither is nullable in Kotlin.
 */
package com.talrolio.fitternity.models.success.workoutsession

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Streak(
    @SerializedName("header")
    val header: String = "",
    @SerializedName("items")
    val items: List<ItemsItem> = ArrayList()
    )
