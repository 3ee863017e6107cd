/*
 * Holds a terms url and header mapped from tnc_url and tnc_header, and parcels them by hand
 * through CREATOR.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Tnc(
    @SerializedName("tnc_url")
    var tncUrl: String? = null,
    @SerializedName("tnc_header")
    var tncHeader: String? = null
) : Parcelable {
    /**
     * Reads tncUrl then tncHeader, the same order writeToParcel writes them; a null value survives
     * because writeValue records a null tag instead of a string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Tnc::class.java.classLoader) as String?,
        parcel.readValue(Tnc::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(tncUrl)
        parcel.writeValue(tncHeader)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tnc> {
        override fun createFromParcel(parcel: Parcel): Tnc {
            return Tnc(parcel)
        }

        override fun newArray(size: Int): Array<Tnc?> {
            return arrayOfNulls(size)
        }
    }
}
