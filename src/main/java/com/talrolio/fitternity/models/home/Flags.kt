/*
 * Holds one optional booking-count limit that Gson reads from JSON, and lets it pass between
 * Android components by parceling it as a presence flag followed by the value.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Flags(@SerializedName("onepass_max_booking_count")var onepassMaxBookingCount : Int? = null) : Parcelable {
    /**
     * Reads the flag first; a 0 means the count was null and no value follows.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val onepassMaxBookingCount = this.onepassMaxBookingCount
        // An Int cannot hold null, so a marker goes first: null writes 0, while 3 writes 1 and
        // then 3.
        if (onepassMaxBookingCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(onepassMaxBookingCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Flags> {
        override fun createFromParcel(parcel: Parcel): Flags {
            return Flags(parcel)
        }

        override fun newArray(size: Int): Array<Flags?> {
            return arrayOfNulls(size)
        }
    }
}
