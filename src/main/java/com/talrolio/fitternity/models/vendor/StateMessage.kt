/*
 * Parcelable message model read by Gson: message text plus a background color string, both
 * defaulting to null.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StateMessage(
        @SerializedName("background_color")
        var backgroundColor: String?=null,

        @SerializedName("message")
        var message:String?=null
) :Parcelable
