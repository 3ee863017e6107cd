/*
 * Holds an image, header and text for one entry; @Parcelize generates the parcel code, and every
 * property defaults to null.
 */
package com.talrolio.fitternity.models.passes.hometab

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataItem(
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("text")
    var text: String? = null
) : Parcelable
