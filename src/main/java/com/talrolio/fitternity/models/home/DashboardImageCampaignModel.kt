/*
 * Carries a campaign banner image and its redirection link, which Gson reads from the
 * campaign_banner_app and redirection_link keys, and passes between components as a Parcelable.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DashboardImageCampaignModel(
        @SerializedName("campaign_banner_app") var image: String? = null,
        @SerializedName("redirection_link") var url: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(image)
        writeString(url)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardImageCampaignModel> = object : Parcelable.Creator<DashboardImageCampaignModel> {
            override fun createFromParcel(ins: Parcel): DashboardImageCampaignModel = with(ins) {
                // The first string read becomes image and the second becomes url, matching the
                // write order in writeToParcel.
                DashboardImageCampaignModel(readString(), readString())
            }

            override fun newArray(size: Int): Array<DashboardImageCampaignModel?> = arrayOfNulls(size)
        }
    }
}
