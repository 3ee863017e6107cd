/*
 * Gson model for one leaderboard row. Some JSON keys map to properties with different names: image
 * becomes profile and description becomes position. Rank and steps arrive as strings, and showDots
 * is false when the key is absent.
 */
package com.talrolio.fitternity.models.leaderBoard

import com.google.gson.annotations.SerializedName

data class Users(
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("image")
    val profile: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("rank")
    val rank: String? = null,
    @SerializedName("description")
    val position: String? = null,
    @SerializedName("steps")
    val steps: String? = null,
    @SerializedName("top")
    val top: Boolean? = null,
    @SerializedName("self_color")
    val selfColor: String? = null,
    @SerializedName("show_dots")
    val showDots: Boolean = false
)
