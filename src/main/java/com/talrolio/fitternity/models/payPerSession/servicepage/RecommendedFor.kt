/*
 * Carries a header and a list of strings from the "header" and "data" JSON keys, and implements
 * Parcelable so it can be passed between Android components.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecommendedFor(
        @SerializedName("header")
        var header: String? = null,

        @SerializedName("data")
        var data: MutableList<String?>? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createStringArrayList()) {
    }

    /**
     * Writes the header before the list; the Parcel constructor reads them back in that same
     * order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeStringList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendedFor> {
        override fun createFromParcel(parcel: Parcel): RecommendedFor {
            return RecommendedFor(parcel)
        }

        override fun newArray(size: Int): Array<RecommendedFor?> {
            return arrayOfNulls(size)
        }
    }

}
