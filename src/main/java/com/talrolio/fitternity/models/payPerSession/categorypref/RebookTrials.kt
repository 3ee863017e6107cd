/*
 * Holds one rebookable trial, filled by Gson from the annotated JSON keys and passed between
 * Android components as a Parcel. writeToParcel and CREATOR.createFromParcel must handle the six
 * fields in the same order.
 */
package com.talrolio.fitternity.models.payPerSession.categorypref

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RebookTrials(
        @SerializedName("_id")
        var id: Int = 0,
        @SerializedName("title")
        var title : String ="",
        @SerializedName("amount")
        var amount : String = "",
        @SerializedName("service_slug")
        var serviceSlug : String = "",
        @SerializedName("finder_slug")
        var finderSlug: String     ="",
        @SerializedName("session_type")
        var sessionType: String? =null) : Parcelable {

    /**
     * Writes id first, then the five strings in constructor order; only sessionType may be written
     * as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(amount)
        parcel.writeString(serviceSlug)
        parcel.writeString(finderSlug)
        parcel.writeString(sessionType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RebookTrials> {
        override fun createFromParcel(parcel: Parcel): RebookTrials {
            // Reads back in the order writeToParcel used. The four non-null strings are asserted
            // with !!, so a parcel holding null there throws, while sessionType stays nullable.
            return RebookTrials(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<RebookTrials?> {
            return arrayOfNulls(size)
        }
    }
}
