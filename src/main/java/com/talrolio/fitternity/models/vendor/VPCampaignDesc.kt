/*
 * Parcelable campaign description that Gson parses into four nullable strings.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The image property is filled from the JSON key "icon", not "image".
 */
@Parcelize
data class VPCampaignDesc(

        @SerializedName("icon")
        var image: String? = null,

        @SerializedName("text")
        var text: String? = null,

        @SerializedName("bg_color")
        var bg_color: String? = null,

        @SerializedName("text_color")
        var text_color: String? = null
) : Parcelable
