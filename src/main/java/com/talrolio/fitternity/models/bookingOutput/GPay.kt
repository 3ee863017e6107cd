/*
 * A Gson-filled set of four nullable strings (offer text, title, subtitle, notes) that travels
 * between Android components as a Parcelable. writeToParcel writes the four strings in declaration
 * order, and CREATOR rebuilds the object by reading them back in that same order.
 */
package com.talrolio.fitternity.models.bookingOutput

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GPay(
    @SerializedName("offer_text")
    val offerText: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subTitle: String? = null,
    @SerializedName("notes")
    val notes: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Adding a field means inserting a writeString here and a matching readString at the same
     * position in createFromParcel, or every later value shifts by one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(offerText)
        writeString(title)
        writeString(subTitle)
        writeString(notes)
    }

    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<GPay> = object : Parcelable.Creator<GPay> {
            override fun createFromParcel(source: Parcel): GPay = GPay(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<GPay?> = arrayOfNulls(size)
        }
    }
}
