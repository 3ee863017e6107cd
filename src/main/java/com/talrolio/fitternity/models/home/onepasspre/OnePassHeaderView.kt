/*
 * Holds a header object, a list of description strings and a list of PassPreFooter items filled
 * from JSON by Gson, and lets them travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the three values in the same order: header,
 * description, then footer. Otherwise later values are read from the wrong bytes.
 */
package com.talrolio.fitternity.models.home.onepasspre

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.home.DashboardOnePassData
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class OnePassHeaderView(@SerializedName("header") var header: DashboardOnePassData? = null,
                        @SerializedName("description") var description: List<String>? = null,
                        @SerializedName("header_action") var footer: List<PassPreFooter>? = null): Parcelable {
    /**
     * Reads back in the order writeToParcel wrote. A null footer list costs one int. An empty list
     * costs two: the flag 1 and the size 0.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else DashboardOnePassData.CREATOR.createFromParcel(parcel),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<PassPreFooter>(size)
                for (i in 0 until size) {
                    list.add(PassPreFooter.CREATOR.createFromParcel(parcel))
                }
                list
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val header = this.header
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }
        // writeStringList and createStringArrayList keep a null list apart from an empty one on
        // their own, so description needs no presence flag.
        parcel.writeStringList(description)
        val footer = this.footer
        if (footer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items so the reader knows how many to read. For example,
            // two footers are written as 1, 2, item, item.
            parcel.writeInt(footer.size)
            for (item in footer) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnePassHeaderView> {
        override fun createFromParcel(parcel: Parcel): OnePassHeaderView {
            return OnePassHeaderView(parcel)
        }

        override fun newArray(size: Int): Array<OnePassHeaderView?> {
            return arrayOfNulls(size)
        }
    }

}
