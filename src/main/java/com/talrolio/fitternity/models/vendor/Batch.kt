/*
 * One weekday and its slots from JSON; @Parcelize writes and reads both properties.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Batch(
    @SerializedName("slots")
    var slots: Slots? = null,
    @SerializedName("weekday")
    var weekday: String? = null
) : Parcelable
