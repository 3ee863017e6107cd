/*
 * Holds a background colour string, an optional Int count and message text, which Gson fills from
 * the keys below. These values travel through a Parcel, where the nullable count needs a presence
 * flag before its value.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnePassSessionMessage(
        @SerializedName("background_color")
        var backgroundColor: String? = null,
        @SerializedName("max_count")
        var maxCount: Int? = null,
        @SerializedName("msg")
        var msg: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        // Presence flag first, then the value when present
        val maxCount = this.maxCount
        if (maxCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxCount)
        }
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OnePassSessionMessage> {
        override fun createFromParcel(parcel: Parcel): OnePassSessionMessage {
            // Arguments are evaluated left to right, so the flag is read before the count: 1
            // followed by 5 gives 5, while a lone 0 gives null without a second read.
            return OnePassSessionMessage(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<OnePassSessionMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnePassSessionMessage> = Creator()
    }

}
