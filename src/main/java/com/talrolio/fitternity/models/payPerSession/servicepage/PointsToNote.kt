/*
 * Holds a header and a list of strings read by Gson from the "header" and "data" JSON keys, and
 * implements Parcelable so it can be passed between Android components.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PointsToNote(
        @SerializedName("header")
        var header: String? = null,

        @SerializedName("data")
        var data: MutableList<String?>? = null) : Parcelable {
    /**
     * Reads the header first and then the list, the same order writeToParcel writes them; changing
     * one side without the other would misread the parcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createStringArrayList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeStringList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointsToNote> {
        override fun createFromParcel(parcel: Parcel): PointsToNote {
            return PointsToNote(parcel)
        }

        override fun newArray(size: Int): Array<PointsToNote?> {
            return arrayOfNulls(size)
        }
    }

}
