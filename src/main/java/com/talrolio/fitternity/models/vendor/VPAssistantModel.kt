/*
 * Parcelable model that Gson fills with a card's icon, header, header color, body text and button
 * styling, all as nullable strings defaulting to null.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Some property names differ from their JSON keys: btnColor reads "button_bg_color" and
 * btnBorderColor reads "border_color", so renaming must keep the SerializedName values.
 */
@Parcelize
data class VPAssistantModel(
        @SerializedName("icon")
        var icon: String? = null,

        @SerializedName("header")
        var header: String? = null,

        @SerializedName("header_color")
        var headerColor: String? = null,

        @SerializedName("text")
        var text: String? = null,
        @SerializedName("button_text")
        var btnText: String? = null,

        @SerializedName("button_bg_color")
        var btnColor: String? = null,

        @SerializedName("border_color")
        var btnBorderColor: String? = null,

        @SerializedName("button_text_color")
        var btnTextColor: String? = null
) : Parcelable
