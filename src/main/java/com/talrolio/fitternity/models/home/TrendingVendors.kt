/*
 * Holds a trending section's header, subheader and optional nearby-vendor list from the JSON keys
 * shown, and carries them through a Parcel. Both directions use the same sequence: two strings, a
 * flag, then, only if the flag is 1, a count and each vendor written with its class name.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TrendingVendors(
    @SerializedName("trendingheader") val header: String? = null,
    @SerializedName("trendingsubheader") val subHeader: String? = null,
    @SerializedName("near_by_vendor") val nearByVendor: List<NearByVendor>? = null
) : Parcelable {
    // The list is preceded by a presence flag (0 = null), then its size
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
            ArrayList<NearByVendor>(count).apply {
                for (i in 0 until count) {
                    // The !! turns a null vendor entry in the parcel into a NullPointerException
                    // instead of a null element.
                    add(parcel.readParcelable<NearByVendor>(TrendingVendors::class.java.classLoader)!!)
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(subHeader)
        if (nearByVendor == null) {
            // A null list costs one int; an empty list writes 1 then 0 and reads back as empty,
            // not null.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nearByVendor.size)
            nearByVendor.forEach { parcel.writeParcelable(it, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrendingVendors> {
        override fun createFromParcel(parcel: Parcel): TrendingVendors {
            return TrendingVendors(parcel)
        }

        override fun newArray(size: Int): Array<TrendingVendors?> {
            return arrayOfNulls(size)
        }
    }
}
