/*
 * Holds one day with its opening and closing hours, all kept as nullable strings exactly as the
 * JSON gives them, with no time parsing.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpenCloseHourForWeek(
    @SerializedName("day")
    var day: String? = null,
    @SerializedName("opening_hour")
    var openingHour: String? = null,
    @SerializedName("closing_hour")
    var closingHour: String? = null
) : Parcelable, Serializable
