/*
 * Maps a header's text, text color and background color from JSON, with Parcel code written by
 * hand.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WhyFitternityHeader(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("text_color")
    var textColor: String? = null,
    @SerializedName("bg_color")
    var bgColor: String? = null
) : Parcelable {
    /**
     * Reads text, then textColor, then bgColor, which is the order writeToParcel uses; any of them
     * may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(WhyFitternityHeader::class.java.classLoader) as String?,
        parcel.readValue(WhyFitternityHeader::class.java.classLoader) as String?,
        parcel.readValue(WhyFitternityHeader::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(text)
        parcel.writeValue(textColor)
        parcel.writeValue(bgColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild headers from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<WhyFitternityHeader> {
        override fun createFromParcel(parcel: Parcel): WhyFitternityHeader {
            return WhyFitternityHeader(parcel)
        }

        override fun newArray(size: Int): Array<WhyFitternityHeader?> {
            return arrayOfNulls(size)
        }
    }
}
