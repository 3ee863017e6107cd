/*
 * Holds a nullable header and data string pair that Gson fills from JSON and that is passed
 * between Android components as a Parcel.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PPS(
    @SerializedName("header")
    val header: String? = null,

    @SerializedName("data")
    val data : String? = null
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes header then data, and the Parcel constructor reads them back in that same order, so
     * the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PPS> {
        override fun createFromParcel(parcel: Parcel): PPS {
            return PPS(parcel)
        }

        override fun newArray(size: Int): Array<PPS?> {
            return arrayOfNulls(size)
        }
    }
}
