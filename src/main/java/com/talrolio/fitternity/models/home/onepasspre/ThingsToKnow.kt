/*
 * Pairs an optional list of header items with an optional list of data items, which Gson fills
 * from the header and data keys. The whole structure can cross a Parcel. writeToParcel hands each
 * item to that item's own writeToParcel, and createFromParcel rebuilds each item through its
 * type's CREATOR. Because of this, the nested types must read back exactly what they write.
 */
package com.talrolio.fitternity.models.home.onepasspre

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ThingsToKnow(
    @SerializedName("header")
    var header: List<ThingsToKnowHeader>? = null,
    @SerializedName("data")
    var data: List<ThingsToKnowData>? = null
) : Parcelable {

    // Each list is written as a presence flag, then its size and items.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val header = this.header
        // A null list writes only the flag 0, while an empty list writes 1 and then 0, so null and
        // empty stay distinct after a round trip.
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(header.size)
            for (item in header) {
                item.writeToParcel(parcel, flags)
            }
        }
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThingsToKnow> {
        override fun createFromParcel(parcel: Parcel): ThingsToKnow {
            // Example: a header of two items arrives as 1, then 2, then two encoded items; the
            // flag is checked first, then the size presizes the list.
            var header: ArrayList<ThingsToKnowHeader>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                header = ArrayList(size)
                var i = 0
                while (i != size) {
                    header.add(ThingsToKnowHeader.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            var data: ArrayList<ThingsToKnowData>? = null
            // The data list is read second because writeToParcel writes it after the header list.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                data = ArrayList(size)
                var i = 0
                while (i != size) {
                    data.add(ThingsToKnowData.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return ThingsToKnow(header, data)
        }

        override fun newArray(size: Int): Array<ThingsToKnow?> {
            return arrayOfNulls(size)
        }
    }
}
