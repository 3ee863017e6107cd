/*
 * Holds up to three optional RequiredInfoHeader sections, which Gson fills from the "header",
 * "address" and "size" keys, and makes them Parcelable so they can travel inside Android Parcels.
 * The Parcel constructor and writeToParcel must agree field by field. Each section goes in as an
 * int flag followed by that section's own fields, always in the order header, address, size.
 */
package com.talrolio.fitternity.models.fitsquad.postregister

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequiredInfo(
    @SerializedName("header")
    val header: RequiredInfoHeader? = null,
    @SerializedName("address")
    val address: RequiredInfoHeader? = null,
    @SerializedName("size")
    val size: RequiredInfoHeader? = null
) : Parcelable {
    // Each nested header is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else RequiredInfoHeader.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else RequiredInfoHeader.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) RequiredInfoHeader.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * Writes the sections in the same order the Parcel constructor reads them. Reordering them or
     * dropping a flag would shift every later read and corrupt the object rebuilt from the Parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            size.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequiredInfo> {
        override fun createFromParcel(parcel: Parcel): RequiredInfo {
            return RequiredInfo(parcel)
        }

        override fun newArray(size: Int): Array<RequiredInfo?> {
            return arrayOfNulls(size)
        }
    }

}
