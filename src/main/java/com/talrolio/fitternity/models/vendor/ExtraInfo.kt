/*
 * Holds one JSON item made of a description, a title, a text color and an icon. Each is a nullable
 * string, and Parcelize generates the Parcel code.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExtraInfo(
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("text_color")
    var textColor: String? = null,
    @SerializedName("icon")
    var icon: String? = null
) : Parcelable
