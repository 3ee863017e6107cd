/*
 * Groups a header, a session type and a list of FitExTrendingItem entries, filled by Gson and
 * parceled inline inside FitEx. In the Parcel the list sits between the two strings, so the
 * constructor must read the header, then the list, then sessionType, in exactly the order
 * writeToParcel produces.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FitExTrending(

        @SerializedName("header")
        val header: String? = null,

        @SerializedName("data")
        val data: ArrayList<FitExTrendingItem>?= null,

        @SerializedName("session_type")
        var sessionType: String? = null

) : Parcelable {
    // The list is stored as a presence flag, its size, then the items
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                // This block is reached only when the flag is 1. Each createFromParcel call
                // consumes one item's data, which leaves the parcel positioned at sessionType once
                // the loop ends.
                val size = parcel.readInt()
                val list = ArrayList<FitExTrendingItem>(size)
                for (i in 0 until size) {
                    list.add(FitExTrendingItem.createFromParcel(parcel))
                }
                list
            },
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        // A null list is stored as a single 0, otherwise as 1, the size, then each item. For
        // example, three items give 1, 3 and then three item blocks.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data?.size!!)
            for (i in 0 until data?.size!!) {
                data!!.get(i).writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(sessionType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FitExTrending> {
        override fun createFromParcel(parcel: Parcel): FitExTrending {
            return FitExTrending(parcel)
        }

        override fun newArray(size: Int): Array<FitExTrending?> {
            return arrayOfNulls(size)
        }
    }

}
