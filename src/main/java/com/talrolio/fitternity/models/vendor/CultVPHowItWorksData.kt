/*
 * One icon-and-text item of a list; @Parcelize generates its parceling.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CultVPHowItWorksData(
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("text")
    var text: String? = null
) : Parcelable
