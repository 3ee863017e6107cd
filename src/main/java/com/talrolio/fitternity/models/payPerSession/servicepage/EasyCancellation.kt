/*
 * Holds a header and description for an easy cancellation note; @Parcelize generates the parcel
 * code.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EasyCancellation(
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("description")
    var description: String? = null
) : Parcelable
