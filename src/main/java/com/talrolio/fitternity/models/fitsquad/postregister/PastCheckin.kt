/*
 * Holds the header and subheader text of the past check-in row, read by Gson.
 */
package com.talrolio.fitternity.models.fitsquad.postregister

import com.google.gson.annotations.SerializedName

/**
 * clickable defaults to false, and unlike the milestone models this class is not Parcelable.
 */
data class PastCheckin(
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("subheader")
    val subHeader: String? = null,
    @SerializedName("clickable")
    val clickable: Boolean = false
)
