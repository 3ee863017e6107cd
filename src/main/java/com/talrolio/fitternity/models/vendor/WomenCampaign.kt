/*
 * Maps a campaign banner from JSON: an image, its text, a background color and a text color, all
 * nullable, with Parcel code written by hand.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WomenCampaign(
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("bg_color")
    var bgColor: String? = null,
    @SerializedName("text_color")
    var textColor: String? = null
) : Parcelable {
    /**
     * Reads the four strings with readValue in the order writeToParcel writes them. Because all
     * four share one type, reordering either side would swap colors with no error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(WomenCampaign::class.java.classLoader) as String?,
        parcel.readValue(WomenCampaign::class.java.classLoader) as String?,
        parcel.readValue(WomenCampaign::class.java.classLoader) as String?,
        parcel.readValue(WomenCampaign::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(image)
        parcel.writeValue(text)
        parcel.writeValue(bgColor)
        parcel.writeValue(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild banners from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<WomenCampaign> {
        override fun createFromParcel(parcel: Parcel): WomenCampaign {
            return WomenCampaign(parcel)
        }

        override fun newArray(size: Int): Array<WomenCampaign?> {
            return arrayOfNulls(size)
        }
    }
}
