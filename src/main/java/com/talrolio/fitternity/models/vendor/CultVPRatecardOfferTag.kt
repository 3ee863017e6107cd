/*
 * Describes a tag by background color, icon, text color and text. Gson reads these from the same
 * snake_case keys, and the class parcels them by hand as four strings.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CultVPRatecardOfferTag(
    @SerializedName("bg_color")
    var bg_color: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("text_color")
    var text_color: String? = null,
    @SerializedName("text")
    var text: String? = null
) : Parcelable {
    /**
     * Takes the four values in constructor order: bg_color, icon, text_color, text. This is
     * exactly the order writeToParcel writes them. Because all four are strings, a mismatch in
     * order would not fail; it would, for example, put the icon into bg_color.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(CultVPRatecardOfferTag::class.java.classLoader) as String?,
        parcel.readValue(CultVPRatecardOfferTag::class.java.classLoader) as String?,
        parcel.readValue(CultVPRatecardOfferTag::class.java.classLoader) as String?,
        parcel.readValue(CultVPRatecardOfferTag::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(bg_color)
        parcel.writeValue(icon)
        parcel.writeValue(text_color)
        parcel.writeValue(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CultVPRatecardOfferTag> {
        override fun createFromParcel(parcel: Parcel): CultVPRatecardOfferTag {
            return CultVPRatecardOfferTag(parcel)
        }

        override fun newArray(size: Int): Array<CultVPRatecardOfferTag?> {
            return arrayOfNulls(size)
        }
    }
}
