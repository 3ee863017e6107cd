/*
 * Carries a latitude, a longitude and a radius kept as text, read from JSON by Gson and parcelled
 * for Android. Each nullable Double is written as a presence int, followed by the value only when
 * it is present, and reading mirrors that order.
 */
package com.talrolio.fitternity.models.search

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Geolocation(
        @SerializedName("lat")
        var lat: Double? = null,
        @SerializedName("lon")
        var lon: Double? = null,
        @SerializedName("radius")
        var searchRadius: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Geolocation> = Creator()
    }

    class Creator : Parcelable.Creator<Geolocation> {
        override fun createFromParcel(source: Parcel): Geolocation = Geolocation(
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() != 0) source.readDouble() else null,
                source.readString()
        )

        override fun newArray(size: Int): Array<Geolocation?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val latitude = lat
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        val longitude = lon
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
        dest.writeString(searchRadius)
    }
}
