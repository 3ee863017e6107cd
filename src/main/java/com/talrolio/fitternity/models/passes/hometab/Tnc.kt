/*
 * Holds a terms url and header from the keys url and header, parcelled by hand, unlike the passes
 * Tnc that reads tnc_url and tnc_header.
 */
package com.talrolio.fitternity.models.passes.hometab

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Tnc(
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("header")
    var header: String? = null
) : Parcelable {
    /**
     * Reads url then header in writeToParcel's order; a null value survives because writeValue
     * stores a null tag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Tnc::class.java.classLoader) as String?,
        parcel.readValue(Tnc::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(url)
        parcel.writeValue(header)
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
