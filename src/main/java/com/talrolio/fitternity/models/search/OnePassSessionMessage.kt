/*
 * Carries a message with a background colour and a maximum count, all as nullable strings, and
 * copies the three strings to and from a Parcel in one fixed order.
 */
package com.talrolio.fitternity.models.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnePassSessionMessage (
        @SerializedName("background_color")
        val backgroundColor: String? = null,

        @SerializedName("max_count")
        val maxCount: String? = null,

        @SerializedName("msg")
        val msg: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(maxCount)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnePassSessionMessage> {
        override fun createFromParcel(parcel: Parcel): OnePassSessionMessage {
            // Reads follow the write order backgroundColor, maxCount, msg, and readString gives
            // back null for a null written, so each field keeps its value.
            return OnePassSessionMessage(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<OnePassSessionMessage?> {
            return arrayOfNulls(size)
        }
    }
}
