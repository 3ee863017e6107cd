/*
 * One entry of the Rewards list: a title, a description and its RewardsSubData items, defaulting
 * to an empty list.
 */
package com.talrolio.fitternity.models.fitsquad.postregister

import com.google.gson.annotations.SerializedName

data class RewardsData(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("data")
    val data: List<RewardsSubData> = arrayListOf()

)
