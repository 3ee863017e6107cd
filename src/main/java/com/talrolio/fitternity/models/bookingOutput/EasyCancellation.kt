/*
 * A Gson-filled holder of a header and a description string, read from the JSON keys "header" and
 * "description" and passed between Android components as a Parcelable through writeToParcel and
 * CREATOR.
 */
package com.talrolio.fitternity.models.bookingOutput

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EasyCancellation(
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("description")
    val description: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Both strings are written in field order, and createFromParcel reads them back positionally,
     * so swapping either side silently exchanges header and description.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(header)
        writeString(description)
    }

    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<EasyCancellation> = object : Parcelable.Creator<EasyCancellation> {
            override fun createFromParcel(source: Parcel): EasyCancellation = EasyCancellation(
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<EasyCancellation?> = arrayOfNulls(size)
        }
    }
}
