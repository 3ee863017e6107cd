/*
 * Holds eight nullable strings for a campaign section: image, colors, end date, button and end
 * texts, body text and info link. Gson maps them from JSON, and the object can be written to and
 * read back from a Parcel. The values travel by position, so the write sequence and the read
 * sequence must stay in the same order.
 */
package com.talrolio.fitternity.models.home.onepasspre

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PassTabCampaignSectionData(
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("bg_color")
    var bgColor: String? = null,
    @SerializedName("text_color")
    var textColor: String? = null,
    @SerializedName("end_date")
    var endDate: String? = null,
    @SerializedName("btn_text")
    var btnText: String? = null,
    @SerializedName("campaignEndText")
    var btcampaignEndText: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("info_url")
    var infoUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(bgColor)
        parcel.writeString(textColor)
        parcel.writeString(endDate)
        parcel.writeString(btnText)
        parcel.writeString(btcampaignEndText)
        parcel.writeString(text)
        parcel.writeString(infoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PassTabCampaignSectionData> {
        override fun createFromParcel(parcel: Parcel): PassTabCampaignSectionData {
            // The eight reads fill the constructor parameters in declaration order, so a new field
            // needs the same position here and in writeToParcel.
            return PassTabCampaignSectionData(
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

        override fun newArray(size: Int): Array<PassTabCampaignSectionData?> {
            return arrayOfNulls(size)
        }
    }
}
