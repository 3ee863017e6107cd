/*
 * Groups a header with an optional list of OnePassVPTimeSlots parsed from JSON and flattens both
 * into a Parcel. There is no parcel constructor: CREATOR.createFromParcel consumes the header,
 * flag, size and slots in the order writeToParcel emits them, calling the slot CREATOR once per
 * element.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class OnePassVPService(

        @SerializedName("header")
        val header:String? = null,

        @SerializedName("time_slots")
        val VPTimeSlots: ArrayList<OnePassVPTimeSlots>? = null

) : Parcelable {

        // The list is written as a presence flag, then its size, then each element
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(header)
                val list = this.VPTimeSlots
                if (list == null) {
                        parcel.writeInt(0)
                } else {
                        // An empty list still writes 1 and then 0, so it comes back as an empty
                        // list rather than null.
                        parcel.writeInt(1)
                        parcel.writeInt(list.size)
                        for (slots in list) {
                                slots.writeToParcel(parcel, flags)
                        }
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<OnePassVPService> {
                override fun createFromParcel(parcel: Parcel): OnePassVPService {
                        val header = parcel.readString()
                        val list: ArrayList<OnePassVPTimeSlots>?
                        if (parcel.readInt() == 0) {
                                list = null
                        } else {
                                val size = parcel.readInt()
                                // Sizes the list from the count that was read; for a size of 2 the
                                // loop runs with i = 0 and 1, then stops when i equals 2.
                                list = ArrayList(size)
                                var i = 0
                                while (i != size) {
                                        // Each slot reads its own fields from the parcel, so slots
                                        // must be read back in the order they were written.
                                        list.add(OnePassVPTimeSlots.CREATOR.createFromParcel(parcel))
                                        i++
                                }
                        }
                        return OnePassVPService(header, list)
                }

                override fun newArray(size: Int): Array<OnePassVPService?> {
                        return arrayOfNulls(size)
                }
        }
}
