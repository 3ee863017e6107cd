/*
 * Maps a footer campaign popup from JSON (title, text, offer details, campaign timing and icon)
 * and writes it to a Parcel by hand.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VpFooterCampaignPopup(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("offer_details")
    var offer_details: List<String>? = null,
    @SerializedName("campaign_time")
    var campaign_time: VPCampaignTime? = null,
    @SerializedName("icon")
    var icon: String? = null
) : Parcelable {
    /**
     * Reads the five values in writeToParcel's order. Swapping two entries would hand a string to
     * the list or timing cast, which expects another type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(VpFooterCampaignPopup::class.java.classLoader) as String?,
        parcel.readValue(VpFooterCampaignPopup::class.java.classLoader) as String?,
        parcel.readValue(VpFooterCampaignPopup::class.java.classLoader) as List<String>?,
        parcel.readValue(VpFooterCampaignPopup::class.java.classLoader) as VPCampaignTime?,
        parcel.readValue(VpFooterCampaignPopup::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(text)
        parcel.writeValue(offer_details)
        // writeValue accepts the timing object only if it is a type Parcel knows, such as a
        // Parcelable or a Serializable; anything else throws.
        parcel.writeValue(campaign_time)
        parcel.writeValue(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when it rebuilds popups.
     */
    companion object CREATOR : Parcelable.Creator<VpFooterCampaignPopup> {
        override fun createFromParcel(parcel: Parcel): VpFooterCampaignPopup {
            return VpFooterCampaignPopup(parcel)
        }

        override fun newArray(size: Int): Array<VpFooterCampaignPopup?> {
            return arrayOfNulls(size)
        }
    }
}
