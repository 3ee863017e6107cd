/*
 * Holds two text lines plus a background and text colour for a vendor notice, filled by Gson from
 * the annotated keys. The class is sent between components as a Parcelable.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VendorShut(
    @SerializedName("line1")
    var line1: String? = null,
    @SerializedName("line2")
    var line2: String? = null,
    @SerializedName("bgcolor")
    var bgColor: String? = null,
    @SerializedName("textcolor")
    var textColor: String? = null
) : Parcelable {
    /**
     * Reads line1, line2, background colour and text colour in the order writeToParcel writes
     * them. Any null string is written and read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(line1)
        parcel.writeString(line2)
        parcel.writeString(bgColor)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VendorShut> {
        override fun createFromParcel(parcel: Parcel): VendorShut {
            return VendorShut(parcel)
        }

        override fun newArray(size: Int): Array<VendorShut?> {
            return arrayOfNulls(size)
        }
    }
}
