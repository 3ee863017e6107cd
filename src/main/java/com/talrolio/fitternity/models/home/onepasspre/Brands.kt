/*
 * Holds a title and a list of Description items, filled from JSON by Gson, and sends them between
 * Android components as a Parcelable. writeToParcel writes the title and then the list.
 * createFromParcel reads them back in the same order. Each Description writes itself inline and
 * Description.CREATOR reads it back, so both formats must change together.
 */
package com.talrolio.fitternity.models.home.onepasspre

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Brands(
    @SerializedName("title") var title: String? = null,
    @SerializedName("data") var barndsList: List<Description>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A null list is written as a 0 flag, otherwise 1, the size and the items
        val list = barndsList
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (description in list) {
                description.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Brands> {
        override fun createFromParcel(parcel: Parcel): Brands {
            val title = parcel.readString()
            // A 0 flag gives back a null list, so null stays apart from empty. An empty list is
            // written as 1 and then size 0, and it comes back as an empty ArrayList.
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val items = ArrayList<Description>(size)
                repeat(size) {
                    items.add(Description.CREATOR.createFromParcel(parcel))
                }
                items
            }
            return Brands(title, list)
        }

        override fun newArray(size: Int): Array<Brands?> {
            return arrayOfNulls(size)
        }
    }
}
