/*
 * Groups a service id, vendor id, rate card id, date, two ServiceFlags objects and a service name
 * so that Gson can fill them and the object can travel in a Parcel. Each nullable Int and nested
 * ServiceFlags is written as a presence int, followed by its value only when it is present. The
 * strings are written directly. The Parcel constructor must consume these in exactly the same
 * sequence.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

import com.talrolio.fitternity.models.payPerSession.servicepage.ServiceFlags
import com.google.gson.annotations.SerializedName

data class BookTrialDataWothPass(
        @SerializedName("service_id")
        var serviceId:Int?=null,
        @SerializedName("vendor_id")
        var vendorId:String?=null,
        @SerializedName("ratecard_id")
        var rateCardId:Int?=null,
        @SerializedName("date")
        var date:Int?=null,
        var serviceFlags:ServiceFlags?=null,

        var finderFlags:ServiceFlags?=null,
        @SerializedName("service_name")
        var serviceName:String?=null
) : Parcelable {
    /**
     * Each "if (parcel.readInt() == 0) null else ..." reads the presence marker first. Kotlin
     * evaluates arguments left to right, so each value is read only after its own marker.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else ServiceFlags.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ServiceFlags.CREATOR.createFromParcel(parcel),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For serviceId = 7 this writes 1 then 7. For null it writes only 0, and the constructor
        // then skips the value read. The locals allow smart casts on the var properties.
        val serviceId = this.serviceId
        if (serviceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceId)
        }
        parcel.writeString(vendorId)
        val rateCardId = this.rateCardId
        if (rateCardId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rateCardId)
        }
        val date = this.date
        if (date == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(date)
        }
        val serviceFlags = this.serviceFlags
        if (serviceFlags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            serviceFlags.writeToParcel(parcel, flags)
        }
        val finderFlags = this.finderFlags
        if (finderFlags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            finderFlags.writeToParcel(parcel, flags)
        }
        parcel.writeString(serviceName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookTrialDataWothPass> {
            override fun createFromParcel(parcel: Parcel): BookTrialDataWothPass {
                return BookTrialDataWothPass(parcel)
            }

            override fun newArray(size: Int): Array<BookTrialDataWothPass?> {
                return arrayOfNulls(size)
            }
        }
    }
}
