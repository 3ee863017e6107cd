/*
 * Wraps a single nullable video url from JSON that can be passed in a Parcel or by serialization.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Video(
    @SerializedName("url")
    var url: String? = null
) : Parcelable, Serializable
