/*
 * One check-in entry as parsed by Gson; every field is nullable, and amount and count are kept as
 * strings rather than numbers.
 */
package com.talrolio.fitternity.models.fitsquad.preregister

import com.google.gson.annotations.SerializedName

data class DataItem(
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("images")
    val images: List<String>? = null,
    @SerializedName("milestone")
    val milestone: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("backgroud_color")
    val backGroundColor: String? = null,
    @SerializedName("count")
    val count: String? = null,
)
