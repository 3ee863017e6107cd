/*
 * Holds a date string and its list of time strings, filled by Gson and passed as a Parcelable. The
 * Parcel constructor reads the date, then the times, in the order writeToParcel writes them.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OnePassVPTimeSlots(
        @SerializedName("date")
        val date: String? = null,

        @SerializedName("time")
        val timeArrayList: ArrayList<String>? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createStringArrayList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        // writeStringList records a null list as length -1, and createStringArrayList reads that
        // back as null, so null and empty stay distinct.
        parcel.writeStringList(timeArrayList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnePassVPTimeSlots> {
        override fun createFromParcel(parcel: Parcel): OnePassVPTimeSlots {
            return OnePassVPTimeSlots(parcel)
        }

        override fun newArray(size: Int): Array<OnePassVPTimeSlots?> {
            return arrayOfNulls(size)
        }
    }
}
