/*
 * Holds a banner campaign's redirect link and offer image URL, filled from JSON by Gson field
 * names, and passes between Android components as a Parcelable.
 */
package com.talrolio.fitternity.models.success

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SuccessBannerCampaign(
    @SerializedName("redirection_link") var redirectionLink: String?=null,
    @SerializedName("offer_img_url") var offerImgUrl: String?=null
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(redirectionLink)
        parcel.writeString(offerImgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuccessBannerCampaign> {
        override fun createFromParcel(parcel: Parcel): SuccessBannerCampaign {
            // Reads the two strings in the order writeToParcel wrote them; swapping either side
            // would put the link into offerImgUrl.
            return SuccessBannerCampaign(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SuccessBannerCampaign?> {
            return arrayOfNulls(size)
        }
    }


}
