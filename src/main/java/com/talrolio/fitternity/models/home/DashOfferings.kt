/*
 * Groups a title with an optional ProductChips list that Gson fills from JSON. It travels through
 * a Parcel as title, flag, count and chips, and is read back in that order.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DashOfferings(
        @SerializedName("title") var title: String? = null,
        @SerializedName("options") var options: List<ProductChips>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            // Presence flag, then the list size and each item
            if (options == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A list of 3 chips writes 1, 3 and the three chips; an empty list writes 1, 0 and
                // comes back as an empty list, not null.
                writeInt(options?.size!!)
                for (item in options!!) {
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashOfferings> = object : Parcelable.Creator<DashOfferings> {
            override fun createFromParcel(ins: Parcel): DashOfferings = with(ins) {
                DashOfferings(
                        readString(),
                        if (readInt() == 0) null else MutableList(readInt()) { ProductChips.CREATOR.createFromParcel(ins) }
                )
            }

            override fun newArray(size: Int): Array<DashOfferings?> = arrayOfNulls(size)
        }
    }

}
