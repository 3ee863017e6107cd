/*
 * Holds a title and a list of text lines from JSON, made Parcelable by writing the title and then
 * the string list, which createFromParcel reads back in the same order.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RefundTerms(
    @SerializedName("title") var title: String? = null,
    @SerializedName("text") var text: List<String>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A null list is recorded distinctly here, and createStringArrayList returns null for it,
        // so a missing list stays null rather than becoming empty.
        parcel.writeStringList(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefundTerms> {
        override fun createFromParcel(parcel: Parcel): RefundTerms {
            return RefundTerms(
                parcel.readString(),
                parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<RefundTerms?> {
            return arrayOfNulls(size)
        }
    }
}
