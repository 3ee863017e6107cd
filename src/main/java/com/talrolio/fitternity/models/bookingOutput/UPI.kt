/*
 * Holds four optional display strings for a UPI payment entry, filled from JSON by Gson and passed
 * between Android components as a Parcelable, which CREATOR rebuilds through the parcel
 * constructor.
 */
package com.talrolio.fitternity.models.bookingOutput

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UPI(@SerializedName("offer_text") val offerText : String? = null,
               @SerializedName("title") val title : String? = null,
               @SerializedName("subtitle") val subTitle : String? = null,
               @SerializedName("notes") val notes : String? = null): Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them, because a parcel stores values
     * without names; changing one order without the other swaps fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerText)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(notes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UPI> {
            override fun createFromParcel(parcel: Parcel): UPI {
                return UPI(parcel)
            }

            override fun newArray(size: Int): Array<UPI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
