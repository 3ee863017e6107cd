/*
 * Offering card model that Gson fills from JSON and Android can pass between components as a
 * Parcelable. writeToParcel writes the eight strings in constructor order, and
 * CREATOR.createFromParcel reads them back by position in that same order, so both must change
 * together.
 */
package com.talrolio.fitternity.models.payPerSession.output

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OfferingsItem(
    @SerializedName("image") val image: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("footer_text") val footerText: String? = null,
    @SerializedName("button_color") val buttonColor: String? = null,
    @SerializedName("button_text") val buttonText: String? = null,
    @SerializedName("button_text_color") var buttonTextColor: String? = null
) : Parcelable {

    /**
     * Null strings are written as well, so readString gives null back for them and the slot count
     * stays at eight.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(url)
        parcel.writeString(footerText)
        parcel.writeString(buttonColor)
        parcel.writeString(buttonText)
        parcel.writeString(buttonTextColor)
    }

    /**
     * Zero, since no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferingsItem> {
        override fun createFromParcel(parcel: Parcel): OfferingsItem {
            // Arguments match by position: the first read becomes image and the eighth becomes
            // buttonTextColor.
            return OfferingsItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OfferingsItem?> {
            return arrayOfNulls(size)
        }
    }
}
