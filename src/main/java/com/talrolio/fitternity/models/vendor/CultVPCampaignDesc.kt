/*
 * Holds a campaign description that Gson fills from the JSON keys icon, text, bg_color and
 * text_color, with the icon key landing in image. It carries the description through Android
 * parcels: writeToParcel writes four strings, and the Creator exposed as CREATOR reads them back
 * in the same order.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CultVPCampaignDesc (
        @SerializedName("icon")
        var image: String? = null,
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("bg_color")
        var bg_color: String? = null,
        @SerializedName("text_color")
        var text_color: String? = null
) :Parcelable{

    /**
     * The write order is the wire format, because createFromParcel passes its reads to the
     * constructor by position. Reordering these lines alone would silently swap fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(text)
        parcel.writeString(bg_color)
        parcel.writeString(text_color)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CultVPCampaignDesc> {
        override fun createFromParcel(parcel: Parcel): CultVPCampaignDesc {
            return CultVPCampaignDesc(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<CultVPCampaignDesc?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CultVPCampaignDesc> = Creator()
    }
}
