/*
 * Holds a titled block with a button label and a list of DashboardStayFitAtHomeList items, which
 * Gson maps from JSON, and implements Parcelable. writeToParcel writes the title and the button
 * text, then a 0 or 1 flag for whether the list is null, and, when the list is present, its size
 * followed by each item. The private constructor, reached through CREATOR, reads that same
 * sequence back.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DashboardStayFitAtHome(

        @SerializedName("title")
        var title: String? = null,

        @SerializedName("btn_text")
        var btnText: String? = null,

        @SerializedName("data")
        var data: List<DashboardStayFitAtHomeList>? = null) : Parcelable {
    private constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readInt().let {
                if (it == 0) {
                    null
                } else {
                    // An empty list is written as flag 1 and size 0, so it reads back as an empty
                    // list rather than null.
                    val size = source.readInt()
                    java.util.ArrayList<com.talrolio.fitternity.models.home.DashboardStayFitAtHomeList>(size).apply {
                        repeat(size) {
                            // If the item creator reads more or less than the item wrote, every
                            // following item starts reading mid-record.
                            add(com.talrolio.fitternity.models.home.DashboardStayFitAtHomeList.CREATOR.createFromParcel(source))
                        }
                    }
                }

            }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(btnText)
        val list = data
        writeInt(if (list == null) 0 else 1)
        if (list != null) {
            writeInt(list.size)
            list.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardStayFitAtHome> = object : Parcelable.Creator<DashboardStayFitAtHome> {
            override fun createFromParcel(source: Parcel): DashboardStayFitAtHome = DashboardStayFitAtHome(source)
            override fun newArray(size: Int): Array<DashboardStayFitAtHome?> = arrayOfNulls(size)
        }
    }
}
