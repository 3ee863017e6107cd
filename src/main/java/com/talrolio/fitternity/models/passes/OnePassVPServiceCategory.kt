/*
 * Holds a category name, its timings and its services, filled by Gson from the annotated JSON keys
 * and passed between Android components as a Parcelable. The Parcel constructor reads fields in
 * the order writeToParcel writes them. Nested timings and services are handed to their own
 * writeToParcel and CREATOR.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OnePassVPServiceCategory(
        @SerializedName("category")
        val category: String? = null,

        @SerializedName("timings")
        val VPTimings: OnePassVPTimings? = null,

        @SerializedName("service")
        var services: ArrayList<OnePassVPService>? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else OnePassVPTimings.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<OnePassVPService>(size).apply {
                    repeat(size) { add(OnePassVPService.createFromParcel(parcel)) }
                }
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        val timings = VPTimings
        if (timings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            timings.writeToParcel(parcel, flags)
        }
        val serviceList = services
        if (serviceList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceList.size)
            for (service in serviceList) {
                service.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnePassVPServiceCategory> {
        override fun createFromParcel(parcel: Parcel): OnePassVPServiceCategory {
            return OnePassVPServiceCategory(parcel)
        }

        override fun newArray(size: Int): Array<OnePassVPServiceCategory?> {
            return arrayOfNulls(size)
        }
    }
}
