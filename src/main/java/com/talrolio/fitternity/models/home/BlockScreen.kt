/*
 * Holds a type, url and time that Gson reads from JSON and that travels between components as a
 * Parcelable. Each field defaults to an empty string.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BlockScreen(
    @SerializedName("type")
    val type: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("time")
    val time:String=""
) : Parcelable {
    /**
     * Each !! throws if the parcel holds a null string at that position. The reads must stay in
     * the order type, url, time used by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeString(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BlockScreen> {
            override fun createFromParcel(parcel: Parcel): BlockScreen {
                return BlockScreen(parcel)
            }

            override fun newArray(size: Int): Array<BlockScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
