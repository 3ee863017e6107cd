/*
 * Holds an optional header string that Gson fills from the "header" key, and carries it through a
 * Parcel as that single nullable string.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Remarks(
        @SerializedName("header")
        val header: String? = null) : Parcelable {
    /**
     * Reads back the one string that writeToParcel writes, so the two must stay in step.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Remarks> {
        override fun createFromParcel(parcel: Parcel): Remarks {
            return Remarks(parcel)
        }

        override fun newArray(size: Int): Array<Remarks?> {
            return arrayOfNulls(size)
        }
    }
}
