/*
 * Holds a titled list of CultVPDiscoverData items that Gson reads from the keys title and data. It
 * parcels them by writing the title, a flag, a count and then each item's own fields inline, and
 * the Creator reverses that sequence, handing each item to CultVPDiscoverData.CREATOR. Both sides
 * must stay in lockstep with CultVPDiscoverData's format.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CultVPDiscover (
        @SerializedName("title")
        var title: String?= null,
        @SerializedName("data")
        var data: List<CultVPDiscoverData>?= null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A presence flag precedes the list; size and items follow only when it is set
        val list = data
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                // Items are written without their own null marker or class name, so the reader
                // must already know the element type.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CultVPDiscover> {
        override fun createFromParcel(parcel: Parcel): CultVPDiscover {
            val title = parcel.readString()
            val list: ArrayList<CultVPDiscoverData>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) {
                    list.add(CultVPDiscoverData.CREATOR.createFromParcel(parcel))
                }
            }
            return CultVPDiscover(title, list)
        }

        override fun newArray(size: Int): Array<CultVPDiscover?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CultVPDiscover> = Creator()
    }
}
