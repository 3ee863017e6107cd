/*
 * Holds header text, header image and background image strings from Gson; @Parcelize derives the
 * parcel code, and absent keys leave null.
 */
package com.talrolio.fitternity.models.passes.hometab

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HeaderView(
    @SerializedName("header_text")
    var headerText: String? = null,
    @SerializedName("header_img")
    var headerImg: String? = null,
    @SerializedName("background_image")
    var backgroundImage: String? = null
) : Parcelable
