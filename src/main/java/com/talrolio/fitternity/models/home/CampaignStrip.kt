/*
 * Holds strip content parsed by Gson: a url, background and text colour strings, a title and an
 * image, all nullable Strings. It is Parcelable for passing between components.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CampaignStrip(
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("bg_color")
    var bgColor: String? = null,
    @SerializedName("text_color")
    var textColor: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("image")
    var image: String? = null
) : Parcelable {
    /**
     * All five slots are Strings, so the order here must mirror writeToParcel exactly. A swap
     * would not fail; it would, for example, put bgColor into textColor.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(CampaignStrip::class.java.classLoader) as String?,
        parcel.readValue(CampaignStrip::class.java.classLoader) as String?,
        parcel.readValue(CampaignStrip::class.java.classLoader) as String?,
        parcel.readValue(CampaignStrip::class.java.classLoader) as String?,
        parcel.readValue(CampaignStrip::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(url)
        parcel.writeValue(bgColor)
        parcel.writeValue(textColor)
        parcel.writeValue(title)
        parcel.writeValue(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the entry point Android uses to rebuild a CampaignStrip, and createFromParcel
     * delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<CampaignStrip> {
        override fun createFromParcel(parcel: Parcel): CampaignStrip {
            return CampaignStrip(parcel)
        }

        override fun newArray(size: Int): Array<CampaignStrip?> {
            return arrayOfNulls(size)
        }
    }
}
