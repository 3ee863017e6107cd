/*
 * Holds a service's and its finder's slugs, names and ids, filled from JSON by Gson through the
 * serialized names and passed between Android components as a Parcel. writeToParcel and
 * createFromParcel must keep one field order: the four strings, then serviceId and finderId, each
 * as a presence flag plus its value.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpsellCaptureData(

    @field:SerializedName("service_slug")
    var serviceSlug: String? = null,

    @field:SerializedName("finder_slug")
    var finderSlug: String? = null,

    @field:SerializedName("name")
    var name: String? = null,

    @field:SerializedName("finder_name")
    var finderName: String? = null,


    @field:SerializedName("service_id")
    var serviceId: Int? = null,


    @field:SerializedName("finder_id")
    var finderId: Int? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceSlug)
        parcel.writeString(finderSlug)
        parcel.writeString(name)
        parcel.writeString(finderName)
        // Nullable ints are written as a presence flag followed by the value
        val serviceId = this.serviceId
        if (serviceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The value follows only a flag of 1, so a null id takes one int and a set id takes
            // two; serviceId 42 writes 1 then 42.
            parcel.writeInt(serviceId)
        }
        val finderId = this.finderId
        if (finderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(finderId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<UpsellCaptureData> {
        override fun createFromParcel(parcel: Parcel): UpsellCaptureData {
            // Kotlin evaluates these arguments left to right, so each flag is read just before its
            // value, matching the write order.
            return UpsellCaptureData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UpsellCaptureData?> {
            return arrayOfNulls(size)
        }
    }

}
