/*
 * Pairs an offer icon with its offer text from JSON, both nullable, with Parcel code generated by
 * Parcelize.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Offer(
    @SerializedName("offer_icon")
    var offerIcon: String? = null,
    @SerializedName("offer_text")
    var offerText: String? = null
) : Parcelable
