/*
 * @Parcelize generates the Parcel code from the constructor properties, so a property added there
 * is written and read with no hand-written code.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FLiveRatecardPopupData(
    @SerializedName("ratecards")
    var ratecards: List<FLiveRatecardData>? = null,
    @SerializedName("subheader")
    var subheader: String? = null,
    @SerializedName("header")
    var header: String? = null
) : Parcelable
