/*
 * Holds two optional Long values that Gson fills from the JSON keys in the SerializedName
 * annotations, and carries them across Android Parcels. writeToParcel emits each value as an Int
 * flag followed by the Long when it is present. Creator.createFromParcel reads them back in the
 * same order, so the two methods must be changed together.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VPOfferbenefitsCampaignTimer(

        @SerializedName("sec")
        var sec: Long?= null,
        @SerializedName("usec")
        var usec: Long?= null): Parcelable {

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<VPOfferbenefitsCampaignTimer> = Creator()
        }

        class Creator : Parcelable.Creator<VPOfferbenefitsCampaignTimer> {
                /**
                 * Reads sec and then usec. A zero flag yields null without consuming a Long, so a
                 * null sec takes one Int in the parcel and a set sec takes an Int plus a Long.
                 */
                override fun createFromParcel(parcel: Parcel): VPOfferbenefitsCampaignTimer = VPOfferbenefitsCampaignTimer(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() != 0) parcel.readLong() else null
                )
                override fun newArray(size: Int): Array<VPOfferbenefitsCampaignTimer?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
                // Each nullable value is preceded by a presence flag
                val sec = this.sec
                if (sec == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeLong(sec)
                }
                val usec = this.usec
                if (usec == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeLong(usec)
                }
        }
}
