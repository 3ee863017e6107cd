/*
 * Holds a title and text for a coming-soon notice parsed from JSON, and parcels the two strings in
 * declaration order so the parcel constructor can read them back.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OnePassVPComingSoon(

    @SerializedName("title")
    var title:String? = null,

    @SerializedName("text")
    var text:String? = null

) : Parcelable {
    /**
     * Must read title then text, mirroring writeToParcel; a null string that was written is read
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnePassVPComingSoon> {
        override fun createFromParcel(parcel: Parcel): OnePassVPComingSoon {
            return OnePassVPComingSoon(parcel)
        }

        override fun newArray(size: Int): Array<OnePassVPComingSoon?> {
            return arrayOfNulls(size)
        }
    }
}
