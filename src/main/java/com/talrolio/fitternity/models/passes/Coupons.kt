/*
 * Groups a text, a header and a list of Options parsed by Gson, and parcels all three with
 * writeValue in the order text, options, header.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Coupons(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("options")
    var options: List<Options>? = null,
    @SerializedName("header")
    var header: String? = null
) : Parcelable {
    /**
     * The list comes back from readValue as an ArrayList; the cast to List<Options> is unchecked,
     * and its elements are rebuilt with this class's loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Coupons::class.java.classLoader) as String?,
        parcel.readValue(Coupons::class.java.classLoader) as List<Options>?,
        parcel.readValue(Coupons::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(text)
        parcel.writeValue(options)
        parcel.writeValue(header)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Coupons> {
        override fun createFromParcel(parcel: Parcel): Coupons {
            return Coupons(parcel)
        }

        override fun newArray(size: Int): Array<Coupons?> {
            return arrayOfNulls(size)
        }
    }
}
