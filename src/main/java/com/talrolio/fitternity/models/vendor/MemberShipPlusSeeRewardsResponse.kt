/*
 * Carries a server reply made of an integer status, an optional message and a required nested
 * ResponseData, filled by Gson through the SerializedName keys and moved between Android
 * components as a Parcelable. The Parcel holds status, then message, then the ResponseData fields
 * written inline.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MemberShipPlusSeeRewardsResponse
(@SerializedName("status")
val status: Int,

 @SerializedName("message")
 val message: String? =null,

  @SerializedName("response")
  val response: ResponseData

): Parcelable
{
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        ResponseData.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(message)
        // Writing response last and without a flag keeps the order that the Parcel constructor
        // reads back.
        response.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberShipPlusSeeRewardsResponse> {
        override fun createFromParcel(parcel: Parcel): MemberShipPlusSeeRewardsResponse {
            return MemberShipPlusSeeRewardsResponse(parcel)
        }

        override fun newArray(size: Int): Array<MemberShipPlusSeeRewardsResponse?> {
            return arrayOfNulls(size)
        }
    }


}
