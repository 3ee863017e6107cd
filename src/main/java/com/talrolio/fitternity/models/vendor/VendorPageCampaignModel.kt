/*
 * Groups a campaign's description, time and popup, each optional, and parcels them in that fixed
 * order with an int presence flag ahead of each nested object. A present object writes its own
 * fields into the same parcel, and the companion reads flag and object three times in that order.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class VendorPageCampaignModel(

        @SerializedName("campaign_desc")
        var campaignDesc: VPCampaignDesc?=null,
        @SerializedName("campaign_time")
        var campaignTime: VPCampaignTime?=null,
        @SerializedName("popup")
        var popup: VpFooterCampaignPopup?=null)

    : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            if(campaignDesc== null){
                writeInt(0)
            }else{
                writeInt(1)
                // Passing this parcel keeps the nested data inline, which is why the reader calls
                // a creator directly instead of using readParcelable.
                campaignDesc!!.writeToParcel(this,flags)
            }

            if(campaignTime== null){
                writeInt(0)
            }else{
                writeInt(1)
                campaignTime!!.writeToParcel(this,flags)
            }

            if(popup== null){
                writeInt(0)
            }else{
                writeInt(1)
                popup!!.writeToParcel(this,flags)
            }
        }
    }

    /**
     * The description is rebuilt through parcelableCreator, which looks up that class's CREATOR at
     * runtime, while time and popup use their CREATOR fields directly.
     */
    companion object CREATOR : Parcelable.Creator<VendorPageCampaignModel> {
        // Each nullable field is preceded by a presence flag
        override fun createFromParcel(parcel: Parcel): VendorPageCampaignModel = VendorPageCampaignModel(
                if (parcel.readInt() == 0) null else parcelableCreator<VPCampaignDesc>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else VPCampaignTime.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) VpFooterCampaignPopup.CREATOR.createFromParcel(parcel) else null
        )
        override fun newArray(size: Int): Array<VendorPageCampaignModel?> = arrayOfNulls(size)
    }
}
