/*
 * Holds a campaign header with optional description and time objects that Gson maps from JSON, and
 * passes them between Android components as a Parcelable. The header string is written first, then
 * each nested object behind a 0/1 presence flag. The Parcel constructor reads in that same order
 * and leaves nested decoding to CultVPCampaignDesc and CultVPCampaignTime.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CultVPCampaign(
    @SerializedName("campaign_header")
    var campaign_header: String? = null,
    @SerializedName("campaign_desc")
    var campaign_desc: CultVPCampaignDesc? = null,
    @SerializedName("campaign_time")
    var campaign_time: CultVPCampaignTime? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else CultVPCampaignDesc.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CultVPCampaignTime.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campaign_header)
        // A null campaign_desc writes only 0, so the constructor skips that CREATOR call. This
        // keeps the following campaign_time flag aligned.
        if (campaign_desc == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            campaign_desc!!.writeToParcel(parcel, flags)
        }
        if (campaign_time == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            campaign_time!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CultVPCampaign> {
        override fun createFromParcel(parcel: Parcel): CultVPCampaign {
            return CultVPCampaign(parcel)
        }

        override fun newArray(size: Int): Array<CultVPCampaign?> {
            return arrayOfNulls(size)
        }
    }
}
