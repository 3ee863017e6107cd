/*
 * Holds a status code and the terms text; @Parcelize writes and reads both properties.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TncResponse(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("tnc")
    var tnc: String? = null
) : Parcelable
