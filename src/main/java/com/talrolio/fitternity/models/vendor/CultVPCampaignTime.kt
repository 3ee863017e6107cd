/*
 * Holds a campaign timer block that Gson fills from JSON: a title, end_date and four color
 * strings. It passes through Android parcels as six strings, written by writeToParcel and read
 * back by position by the Creator published as CREATOR. end_date stays an unparsed string here.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CultVPCampaignTime (
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("end_date")
        var end_date: String? = null,
        @SerializedName("bg_color")
        var bg_color: String? = null,
        @SerializedName("title_color")
        var title_color: String? = null,
        @SerializedName("timer_color")
        var timer_color: String? = null,
        @SerializedName("timer_text_color")
        var timer_text_color: String? = null
) :Parcelable{

    /**
     * Each nullable string goes through writeString, which also records null. This is why no
     * presence flags are needed here, unlike the Int id in CultVPDiscoverData.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(end_date)
        parcel.writeString(bg_color)
        parcel.writeString(title_color)
        parcel.writeString(timer_color)
        parcel.writeString(timer_text_color)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CultVPCampaignTime> {
        override fun createFromParcel(parcel: Parcel): CultVPCampaignTime {
            return CultVPCampaignTime(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<CultVPCampaignTime?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CultVPCampaignTime> = Creator()
    }
}
