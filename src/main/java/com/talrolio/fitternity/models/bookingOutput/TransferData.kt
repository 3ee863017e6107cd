/*
 * Describes one transfer option with an id, title, duration, rate strings, description, applied
 * state and info text, parsed by Gson and passed through a Parcel. Each nullable Int and Boolean
 * field is written as a presence flag followed by its value. Strings go straight through
 * writeString, which already keeps null. createFromParcel must read in the same order that
 * writeToParcel writes.
 */
package com.talrolio.fitternity.models.bookingOutput

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransferData(@SerializedName("_id")
                        val _id: Int? = null,
                        @SerializedName("title")
                        val title: String? = null,
                        @SerializedName("duration")
                        val duration: Int? = null,
                        @SerializedName("rate")
                        val rate: String? = null,
                        @SerializedName("max_rate")
                        val maxRate: String? = null,
                        @SerializedName("description")
                        val description: String? = null,
                        @SerializedName("applied")
                        val applied: Boolean? = false,
                        @SerializedName("info")
                        val info: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (_id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(_id)
        }
        parcel.writeString(title)
        if (duration == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
        parcel.writeString(rate)
        parcel.writeString(maxRate)
        parcel.writeString(description)
        // When set, applied takes two ints: true gives 1, 1 and false gives 1, 0, while null gives
        // a single 0, so all three states survive the round trip.
        if (applied == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (applied == true) 1 else 0)
        }
        parcel.writeString(info)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferData> {
        override fun createFromParcel(parcel: Parcel): TransferData {
            // Kotlin evaluates these arguments left to right, so each flag read happens just
            // before its value read; for a duration of 45 the reader sees 1, then 45.
            return TransferData(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<TransferData?> {
            return arrayOfNulls(size)
        }
    }

}
