/*
 * A Gson-filled pair of title and subtitle strings that can be passed between Android components
 * as a Parcelable; writeToParcel and CREATOR must keep the same field order.
 */
package com.talrolio.fitternity.models.bookingOutput

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Emi(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subTitle: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(subTitle)
    }

    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<Emi> = object : Parcelable.Creator<Emi> {
            // The arguments are read positionally in the order writeToParcel wrote them, title
            // first.
            override fun createFromParcel(source: Parcel): Emi = Emi(
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<Emi?> = arrayOfNulls(size)
        }
    }
}
