/*
 * Holds a badge label and its #RRGGBB text color, falling back to fixed defaults when values are
 * not supplied.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Recommended(
        @SerializedName("text")
        val text: String = "Recommended",

        @SerializedName("text_color")
        val textColor: String = "#CC0000"

) : Parcelable
