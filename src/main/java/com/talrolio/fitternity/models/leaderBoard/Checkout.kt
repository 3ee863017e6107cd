/*
 * Gson model for the checkout prompt in leaderboard data: display text and button title.
 */
package com.talrolio.fitternity.models.leaderBoard

import com.google.gson.annotations.SerializedName

data class Checkout(
    @SerializedName("text") val checkoutText: String? = null,
    @SerializedName("button_title") val checkoutButtonTitle: String? = null
)
