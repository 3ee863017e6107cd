/*
 * Holds a campaign banner block: a scroll duration, an auto-scroll flag and the list of Campaign
 * items. Gson parses it, and it is both Parcelable and Serializable. The three values travel
 * through the Parcel in declaration order.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CampaignMain(
    @SerializedName("banner_scroll_duration")
    var bannerScrollDuration: Long? = null,
    @SerializedName("banners_auto_scroll")
    var bannersAutoScroll: Boolean? = null,
    @SerializedName("data")
    var data: List<Campaign>? = null
) : Parcelable, Serializable {
    /**
     * The Long and the Boolean come back null if they were null when written. The list comes back
     * as an ArrayList, and the cast to List<Campaign>? is unchecked.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(CampaignMain::class.java.classLoader) as Long?,
        parcel.readValue(CampaignMain::class.java.classLoader) as Boolean?,
        parcel.readValue(CampaignMain::class.java.classLoader) as List<Campaign>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(bannerScrollDuration)
        parcel.writeValue(bannersAutoScroll)
        parcel.writeValue(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignMain> {
        override fun createFromParcel(parcel: Parcel): CampaignMain {
            return CampaignMain(parcel)
        }

        override fun newArray(size: Int): Array<CampaignMain?> {
            return arrayOfNulls(size)
        }
    }
}
