/*
 * Pairs a header with a list of DataItem entries and flattens both into a Parcel as a count, each
 * item's fields, then the header. Items are written without class names, so reading rebuilds each
 * one through DataItem's creator.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Streak(
    @SerializedName("data") val data: List<DataItem> = emptyList(),
    @SerializedName("header") val header: String? = null
) : Serializable, Parcelable {
    constructor(parcel: Parcel) : this(
        arrayListOf<DataItem>().apply {
            // The range end is read once, so the count is taken before the first item is read.
            for (i in 0 until parcel.readInt()) add(DataItem.CREATOR.createFromParcel(parcel))
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(header)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Streak> {
        override fun createFromParcel(parcel: Parcel): Streak = Streak(parcel)

        override fun newArray(size: Int): Array<Streak?> = arrayOfNulls(size)
    }
}
