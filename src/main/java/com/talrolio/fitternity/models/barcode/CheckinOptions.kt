/*
 * Parcelable text-and-url pair, one entry of CheckinData's options list, both null when absent.
 */
package com.talrolio.fitternity.models.barcode

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize data class CheckinOptions(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("url")
    val url: String? = null
) : Parcelable
