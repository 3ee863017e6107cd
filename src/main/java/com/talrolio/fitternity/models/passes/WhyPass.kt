/*
 * Holds a Gson-parsed list of strings plus a header and text, and moves them through an Android
 * Parcel. The list is written and read first, then header, then text, and both sides must keep
 * that order.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WhyPass(
    @SerializedName("data")
    val data: List<String>? = null,

    @SerializedName("header")
    val header: String? = null,

    @SerializedName("text")
    val text: String? = null
) : Parcelable {
    /**
     * createStringArrayList pairs with writeStringList, so a null list written out is read back as
     * null rather than empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(data)
        parcel.writeString(header)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WhyPass> {
        override fun createFromParcel(parcel: Parcel): WhyPass {
            return WhyPass(parcel)
        }

        override fun newArray(size: Int): Array<WhyPass?> {
            return arrayOfNulls(size)
        }
    }
}
