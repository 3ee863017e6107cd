package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VpFooterCampaignPopup(
    @SerializedName("title_color")
    var title_color: String? = null,
    @SerializedName("bg_color")
    var bg_color: String? = null,
    @SerializedName("end_date")
    var end_date: String? = null,
    @SerializedName("timer_color")
    var timer_color: String? = null,
    @SerializedName("timer_text_color")
    var timer_text_color: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("offer_details")
    var offer_details: String? = null,
    @SerializedName("campaign_time")
    var campaign_time: String? = null,
    @SerializedName("icon")
    var icon: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(VpFooterCampaignPopup::class.java.classLoader) as String?,
        parcel.readValue(VpFooterCampaignPopup::class.java.classLoader) as String?,
        parcel.readValue(VpFooterCampaignPopup::class.java.classLoader) as String?,
        parcel.readValue(VpFooterCampaignPopup::class.java.classLoader) as String?,
        parcel.readValue(VpFooterCampaignPopup::class.java.classLoader) as String?,
        parcel.readValue(VpFooterCampaignPopup::class.java.classLoader) as String?,
        parcel.readValue(VpFooterCampaignPopup::class.java.classLoader) as String?,
        parcel.readValue(VpFooterCampaignPopup::class.java.classLoader) as String?,
        parcel.readValue(VpFooterCampaignPopup::class.java.classLoader) as String?,
        parcel.readValue(VpFooterCampaignPopup::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title_color)
        parcel.writeValue(bg_color)
        parcel.writeValue(end_date)
        parcel.writeValue(timer_color)
        parcel.writeValue(timer_text_color)
        parcel.writeValue(title)
        parcel.writeValue(text)
        parcel.writeValue(offer_details)
        parcel.writeValue(campaign_time)
        parcel.writeValue(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VpFooterCampaignPopup> {
        override fun createFromParcel(parcel: Parcel): VpFooterCampaignPopup {
            return VpFooterCampaignPopup(parcel)
        }

        override fun newArray(size: Int): Array<VpFooterCampaignPopup?> {
            return arrayOfNulls(size)
        }
    }
}
