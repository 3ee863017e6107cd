/*
 * CampaignEndDate holds two optional Long values, sec and usec, which Gson fills from the keys of
 * the same names. It writes them to an Android Parcel, each as an int flag (0 for null, 1 for
 * present) followed by the long when present. The Parcel constructor reads them back in that
 * order.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CampaignEndDate(
        @SerializedName("sec")
        var sec: Long? = null,
        @SerializedName("usec")
        var usec: Long? = null
) : Parcelable {
    /**
     * Example: sec=5 and usec=null are written as int 1, long 5, int 0. This constructor consumes
     * exactly those values and rebuilds (5, null).
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            parcel.readInt().let { if (it == 0) null else parcel.readLong() }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // sec is a var, so Kotlin cannot smart-cast it after the null check. The ?.let
            // re-reads the value in order to write it as a long.
            sec?.let { parcel.writeLong(it) }
        }
        if (usec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            usec?.let { parcel.writeLong(it) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignEndDate> {
        override fun createFromParcel(parcel: Parcel): CampaignEndDate {
            return CampaignEndDate(parcel)
        }

        override fun newArray(size: Int): Array<CampaignEndDate?> {
            return arrayOfNulls(size)
        }
    }

}
