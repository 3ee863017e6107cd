/*
 * Carries a session message's text, background color and max count, all as nullable strings taken
 * straight from JSON, and round-trips them through a Parcel in a fixed order.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OnePassSessionMessage(

        @SerializedName("background_color")
        var backgroundColor:String? = null,

        @SerializedName("max_count")
        var maxCount:String? = null,

        @SerializedName("msg")
        var  message:String? = null

) : Parcelable {
    /**
     * Reads backgroundColor, maxCount and message in the same order writeToParcel writes them;
     * maxCount stays a string, so no number parsing happens here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(maxCount)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnePassSessionMessage> {
        override fun createFromParcel(parcel: Parcel): OnePassSessionMessage {
            return OnePassSessionMessage(parcel)
        }

        override fun newArray(size: Int): Array<OnePassSessionMessage?> {
            return arrayOfNulls(size)
        }
    }
}
