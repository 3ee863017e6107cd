/*
 * Holds one item's image, header and text strings, filled from JSON by Gson, and passes between
 * Android components as a hand-written Parcelable.
 */
package com.talrolio.fitternity.models.success

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SuccessPackDataItem(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("text")
    val text: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(header)
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SuccessPackDataItem> {
        /**
         * Reads image, header, then text, matching writeToParcel; a field added to one side must
         * be added to the other at the same position.
         */
        override fun createFromParcel(parcel: Parcel) =
            SuccessPackDataItem(parcel.readString(), parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<SuccessPackDataItem?> = arrayOfNulls(size)
    }
}
