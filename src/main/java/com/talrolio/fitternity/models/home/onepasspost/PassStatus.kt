/*
 * Holds a pass's paused and expired flags plus a display text. Gson fills it through the
 * serialized names, and it travels between Android components as a Parcelable. Each nullable
 * Boolean is written as a presence int followed by its value, so writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.talrolio.fitternity.models.home.onepasspost

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PassStatus constructor(@SerializedName("isPaused")
                                  var isPaused: Boolean?=null,
                                  @SerializedName("isExpired")
                                  var isExpired: Boolean? = null,
                                  @SerializedName("text")
                                  var text : String? = null
): Parcelable {
    /**
     * Reads values in the order writeToParcel wrote them. A zero marker makes takeIf return null,
     * so the value int is never read: ints 1,0 give false, while a lone 0 gives null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 and then the value, or only 0 for null, so false and null stay distinct after
        // unparceling.
        isPaused?.let { isPaused->
            parcel.writeInt(1)
            parcel.writeInt(if (isPaused) 1 else 0)
        } ?: parcel.writeInt(0)
        isExpired?.let { isExpired->
            parcel.writeInt(1)
            parcel.writeInt(if (isExpired) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PassStatus> {
        override fun createFromParcel(parcel: Parcel): PassStatus {
            return PassStatus(parcel)
        }

        override fun newArray(size: Int): Array<PassStatus?> {
            return arrayOfNulls(size)
        }
    }
}
