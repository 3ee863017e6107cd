/*
 * Holds a pair of optional display strings mapped from JSON keys text1 and text2. BoughtFlexiPass
 * nests it and carries it through a Parcel. Both values are written and read as plain strings in
 * the same order.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BoughtPassStats(
        @SerializedName("text1") val text1: String? = null,
        @SerializedName("text2") val text2: String? = null) : Parcelable {

    override fun describeContents() = 0

    /**
     * There are no markers here because writeString and readString carry null themselves. Any
     * enclosing object that writes a marker must do so before calling this method.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text1)
        dest.writeString(text2)
    }

    class Creator : Parcelable.Creator<BoughtPassStats> {
        override fun createFromParcel(source: Parcel): BoughtPassStats = BoughtPassStats(
                source.readString(),
                source.readString()
        )

        override fun newArray(size: Int): Array<BoughtPassStats?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoughtPassStats> = Creator()
    }
}
