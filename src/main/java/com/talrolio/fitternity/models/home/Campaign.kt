/*
 * Describes a campaign banner parsed by Gson. It holds an image URL, a link, a title, sizing
 * (ratio, height, width), a sort order and optional timer styling with an end-time object.
 * writeToParcel writes every field in declaration order, and Creator.createFromParcel rebuilds the
 * object by reading them back in that order. Nullable numbers and the timer object are each
 * preceded by an int marker, 0 for absent and 1 for present. Plain strings and the non-null height
 * and width are written directly.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

import com.talrolio.fitternity.models.vendor.VPOfferbenefitsCampaignTimer
import com.google.gson.annotations.SerializedName

data class Campaign(@SerializedName("image") var bannerUrl: String? = null,
                    @SerializedName("link") var link: String? = null,
                    @SerializedName("title") var title: String? = null,
                    @SerializedName("ratio") var ratio: Double? = null,
                    @SerializedName("height") var height: Int = 0,
                    @SerializedName("width") var width: Int = 0,
                    @SerializedName("order") var order: Int? = null,
                    @SerializedName("timer_end_date_time") var date: VPOfferbenefitsCampaignTimer? = null,
                    @SerializedName("timer_timer_color") var timer_text_color: String? = null,
                    @SerializedName("timer_bg_color") var bg_color: String? = null,
                    @SerializedName("arrow_icon") var arrow_icon: String? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bannerUrl)
        dest.writeString(link)
        dest.writeString(title)
        // A null ratio writes only 0. A ratio of 1.5 writes 1 and then 1.5, and the Creator turns
        // these back into null or 1.5.
        if (ratio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // ratio is a mutable property, so Kotlin cannot smart-cast it after the null check.
            // The !! supplies the non-null Double.
            dest.writeDouble(ratio!!)
        }
        // height and width default to 0 and are never null, so they are written without a marker.
        dest.writeInt(height)
        dest.writeInt(width)
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(order!!)
        }
        // When present, the timer writes its own fields through its writeToParcel, and the Creator
        // reads them back through VPOfferbenefitsCampaignTimer.CREATOR.
        if (date == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            date!!.writeToParcel(dest, flags)
        }
        dest.writeString(timer_text_color)
        dest.writeString(bg_color)
        dest.writeString(arrow_icon)
    }

    class Creator : Parcelable.Creator<Campaign> {
        /**
         * Reads follow the write order: three strings, the ratio marker and value, height, width,
         * the order marker and value, the timer marker and body, then three strings.
         */
        override fun createFromParcel(source: Parcel): Campaign = Campaign(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt().let { if (it == 0) null else source.readDouble() },
                source.readInt(),
                source.readInt(),
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readInt().let { if (it == 0) null else VPOfferbenefitsCampaignTimer.CREATOR.createFromParcel(source) },
                source.readString(),
                source.readString(),
                source.readString()
        )

        override fun newArray(size: Int): Array<Campaign?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Campaign> = Creator()
    }
}
