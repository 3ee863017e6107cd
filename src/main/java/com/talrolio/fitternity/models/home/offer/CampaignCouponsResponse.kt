/*
 * Holds a server reply with a Gson-mapped status code, an optional Coupons payload and a message,
 * and lets it travel through an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * agree on the byte order: the status int, then a presence flag, then the nested coupons only when
 * that flag is 1, then the message string.
 */
package com.talrolio.fitternity.models.home.offer

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.passes.Coupons
import com.google.gson.annotations.SerializedName

data class CampaignCouponsResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val data: Coupons? = null,
    @SerializedName("message")
    var message: String?=null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        // A 0/1 flag comes before the nested object so the reader knows whether Coupons bytes
        // follow. For example, null data writes only 0, and createFromParcel then skips the
        // Coupons creator and passes null.
        if(data==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            data.writeToParcel(parcel,flags)
        }

        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignCouponsResponse> =
            object : Parcelable.Creator<CampaignCouponsResponse> {
                override fun createFromParcel(parcel: Parcel): CampaignCouponsResponse {
                    return CampaignCouponsResponse(
                        parcel.readInt(),
                        if (parcel.readInt()==0) null else Coupons.CREATOR.createFromParcel(parcel),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<CampaignCouponsResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
