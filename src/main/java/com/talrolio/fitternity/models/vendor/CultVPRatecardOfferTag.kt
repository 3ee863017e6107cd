package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CultVPRatecardOfferTag(
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("text_color")
        var text_color: String? = null,
        @SerializedName("icon")
        var icon: String? = null,
        @SerializedName("bg_color")
        var bg_color: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(text_color)
        parcel.writeString(icon)
        parcel.writeString(bg_color)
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
