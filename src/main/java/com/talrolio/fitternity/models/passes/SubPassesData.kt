/*
 * Groups a title with a list of SubPasses parsed by Gson, and sends them through a Parcel. The
 * title string goes first. Next comes a presence flag for the list, then its size, then each
 * SubPasses written by its own writeToParcel. The constructor reads the same order back.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubPassesData(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("passes")
        var passes: List<SubPasses>? = null) : Parcelable {
    // The list is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<SubPasses>().apply {
                // The size read here decides how many SubPasses are rebuilt. A zero size gives an
                // empty list rather than null.
                val count = parcel.readInt()
                for (index in 0 until count) {
                    add(SubPasses.CREATOR.createFromParcel(parcel))
                }
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The local copy of the mutable property allows the smart cast used in the loop.
        val passes = passes
        if (passes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(passes.size)
            for (subPasses in passes) {
                subPasses.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubPassesData> {
            override fun createFromParcel(parcel: Parcel): SubPassesData {
                return SubPassesData(parcel)
            }

            override fun newArray(size: Int): Array<SubPassesData?> {
                return arrayOfNulls(size)
            }

        }
    }
}
