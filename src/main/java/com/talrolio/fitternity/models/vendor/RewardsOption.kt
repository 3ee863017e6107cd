/*
 * Holds a header, description and image URL for one reward choice, parsed by Gson from the
 * annotated keys. It is Parcelable on its own or inside ResponseData's list, and its three strings
 * are written and read in one fixed order.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RewardsOption(
    @SerializedName("header") var header: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("image_url")  var imageUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardsOption> {
        override fun createFromParcel(parcel: Parcel): RewardsOption {
            // ResponseData reads options back to back through this method, so a field added here
            // but not in writeToParcel would shift every following item in that list.
            return RewardsOption(
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<RewardsOption?> {
            return arrayOfNulls(size)
        }
    }
}
