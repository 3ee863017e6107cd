/*
 * Wraps the single nullable text1 string from JSON, for use in a Parcel or with Java
 * serialization.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifiedTag(
    @SerializedName("text1")
    var text1: String? = null
) : Parcelable, Serializable
