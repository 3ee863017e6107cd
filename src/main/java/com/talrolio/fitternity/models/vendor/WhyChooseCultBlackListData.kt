/*
 * Holds one text and icon pair from JSON, both nullable; WhyChooseCultBlackModel keeps a list of
 * these.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WhyChooseCultBlackListData(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("icon")
    var icon: String? = null
) : Parcelable
