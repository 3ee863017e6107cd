/*
 * Holds the reply's "data" array as Datum objects, an empty list by default.
 */
package com.talrolio.fitternity.models.rewards.myRewards

import com.google.gson.annotations.SerializedName


class MyRewardsModel(
        @SerializedName("data")
        val data: List<Datum> = ArrayList()
)
