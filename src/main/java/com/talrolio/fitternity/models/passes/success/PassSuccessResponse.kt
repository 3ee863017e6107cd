/*
 * Holds a status and a Data object; it is both Parcelable, via @Parcelize, and Serializable.
 */
package com.talrolio.fitternity.models.passes.success

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PassSuccessResponse(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("data")
    var data: Data? = null
) : Parcelable, Serializable
