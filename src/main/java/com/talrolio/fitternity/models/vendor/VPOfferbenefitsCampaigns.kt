/*
 * Describes one campaign entry whose fields Gson fills from the JSON keys in the SerializedName
 * annotations, and moves it between Android components as a Parcelable. Strings go straight
 * through writeString and readString. The nested timer and the two popup objects are each written
 * as an Int presence flag followed by that object's own writeToParcel output.
 * Creator.createFromParcel must read the thirteen values in exactly the order writeToParcel writes
 * them. Adding, removing or reordering a field on only one side shifts every later read.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VPOfferbenefitsCampaigns(

        @SerializedName("campaign_banner_app")
        var image: String?= null,
        @SerializedName("timer_end_date_time")
        var date: VPOfferbenefitsCampaignTimer?= null,
        @SerializedName("timer_timer_color")
        var timer_text_color:String?= null,
        @SerializedName("timer_bg_color")
        var bg_color: String?= null,
        @SerializedName("url")
        var url: String?= null,
        @SerializedName("popup_data")
        var popupData: VpFooterCampaignPopup?= null,
        @SerializedName("popup")
        var popup: VpFooterCampaignPopup?= null,
        @SerializedName("desc_icon_url")
        var desc_icon_url: String?= null,
        @SerializedName("arrow_icon")
        var arrow_icon: String?= null,
        @SerializedName("banner")
        var banner: String?= null,
        @SerializedName("popup_banner")
        var popup_banner: String?= null,
        @SerializedName("image_url")
        var image_url: String?= null,
        @SerializedName("banner_link")
        var banner_link: String?= null): Parcelable {

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<VPOfferbenefitsCampaigns> = Creator()
        }

        class Creator : Parcelable.Creator<VPOfferbenefitsCampaigns> {
                /**
                 * Nested objects are decoded by passing the same parcel to the nested CREATOR,
                 * which moves the read position past exactly the data that object wrote. For
                 * example, a present timer consumes the flag 1 and then its own two flagged Longs
                 * before timer_text_color is read.
                 */
                override fun createFromParcel(parcel: Parcel): VPOfferbenefitsCampaigns = VPOfferbenefitsCampaigns(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else VPOfferbenefitsCampaignTimer.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else VpFooterCampaignPopup.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() != 0) VpFooterCampaignPopup.CREATOR.createFromParcel(parcel) else null,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
                override fun newArray(size: Int): Array<VPOfferbenefitsCampaigns?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(image)
                // Nested parcelables are preceded by a presence flag
                val date = this.date
                if (date == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        // Passing the same parcel and flags lets the nested object write inline,
                        // directly after the 1 flag, which is where createFromParcel expects it.
                        date.writeToParcel(out, flags)
                }
                out.writeString(timer_text_color)
                out.writeString(bg_color)
                out.writeString(url)
                val popupData = this.popupData
                if (popupData == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        popupData.writeToParcel(out, flags)
                }
                val popup = this.popup
                if (popup == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        popup.writeToParcel(out, flags)
                }
                out.writeString(desc_icon_url)
                out.writeString(arrow_icon)
                out.writeString(banner)
                out.writeString(popup_banner)
                out.writeString(image_url)
                // banner_link is written last to match the final readString in createFromParcel.
                out.writeString(banner_link)
        }
}
