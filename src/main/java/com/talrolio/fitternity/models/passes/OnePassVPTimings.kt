/*
 * Holds a header and a list of day models, filled by Gson from "header" and "days" and passed as a
 * Parcelable. writeToParcel writes the header, then a presence flag, a count and each day model.
 * The Parcel constructor reads them back in that order and hands each element to
 * VPDayModel.createFromParcel.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OnePassVPTimings(
        @SerializedName("header")
        val header: String? = null,
        @SerializedName("days")
        var VPDayModels: ArrayList<VPDayModel>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<VPDayModel>(size).apply {
                    // Exactly size elements are read, so each VPDayModel must consume exactly the
                    // bytes its writeToParcel produced, or the rest of the enclosing Parcel is
                    // misread.
                    repeat(size) { add(VPDayModel.createFromParcel(parcel)) }
                }
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        val dayModels = VPDayModels
        if (dayModels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dayModels.size)
            for (model in dayModels) {
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnePassVPTimings> {
        override fun createFromParcel(parcel: Parcel): OnePassVPTimings {
            return OnePassVPTimings(parcel)
        }

        override fun newArray(size: Int): Array<OnePassVPTimings?> {
            return arrayOfNulls(size)
        }
    }
}
