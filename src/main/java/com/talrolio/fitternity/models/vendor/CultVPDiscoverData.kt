/*
 * Holds one discover entry (cover image, title, location, slug, id) parsed by Gson, and parcels it
 * as four strings followed by a flagged int. The Creator reads the same sequence back.
 * CultVPDiscover writes and reads these records back to back inside its list, so any change to
 * this layout shifts every following item.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CultVPDiscoverData (
        @SerializedName("coverimage")
        var coverimage: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("location")
        var location: String? = null,
        @SerializedName("slug")
        var slug: String? = null,
        @SerializedName("id")
        var id: Int? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coverimage)
        parcel.writeString(title)
        parcel.writeString(location)
        parcel.writeString(slug)
        // A presence flag precedes the id so that null survives the round trip
        val value = id
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CultVPDiscoverData> {
        override fun createFromParcel(parcel: Parcel): CultVPDiscoverData {
            // Kotlin evaluates arguments left to right, so the four strings are read before the id
            // flag. Example: an id of 42 was written as 1, 42 and reads back as 42, while a null
            // id was written as just 0, so the second readInt is skipped.
            return CultVPDiscoverData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<CultVPDiscoverData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CultVPDiscoverData> = Creator()
    }

}
