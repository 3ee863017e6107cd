/*
 * Describes a cashback popup body made of a header, a list of info sections and a note, parsed by
 * Gson and parcelled field by field. The info list is written by hand as a presence flag, then its
 * size, then each section's fields inline, and createFromParcel reads exactly that sequence,
 * passing each section to the info class's CREATOR.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class VendorPagRatecardCashbackPopupObject(@SerializedName("header")
                                                var header: String? = null,
                                                @SerializedName("info")
                                                var info: List<VendorPagRatecardCashbackPopupInfo>? = null,
                                                @SerializedName("note")
                                                var note: String? = null): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            writeString(header)
            // An empty list writes 1 and then size 0, so it comes back as an empty list rather
            // than null.
            if (info == null) { writeInt(0) } else { writeInt(1); writeInt(info?.size!!)
                // Sections carry no separator, so each one's write and read must consume the same
                // number of values, or every later read, including note, shifts.
                for (i in info!!) { i.writeToParcel(out, flags) }}
            writeString(note)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VendorPagRatecardCashbackPopupObject> = object : Parcelable.Creator<VendorPagRatecardCashbackPopupObject> {
            override fun createFromParcel(parcel: Parcel): VendorPagRatecardCashbackPopupObject {
                val header = parcel.readString()
                // Presence flag, then item count, then the items themselves
                val info: ArrayList<VendorPagRatecardCashbackPopupInfo>?
                if (parcel.readInt() == 0) {
                    info = null
                } else {
                    val size = parcel.readInt()
                    info = ArrayList(size)
                    for (i in 0 until size) {
                        info.add(VendorPagRatecardCashbackPopupInfo.CREATOR.createFromParcel(parcel))
                    }
                }
                val note = parcel.readString()
                return VendorPagRatecardCashbackPopupObject(header, info, note)
            }
            override fun newArray(size: Int): Array<VendorPagRatecardCashbackPopupObject?> = arrayOfNulls(size)
        }
    }
}
