/*
 * Holds a url, image, title and text for a sub header; @Parcelize generates the parcel code and
 * Gson leaves missing keys null.
 */
package com.talrolio.fitternity.models.passes.hometab

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubHeaderView(
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("text")
    var text: String? = null
) : Parcelable
