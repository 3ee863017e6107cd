/*
 * Holds an unlock card's image, second subheader and header as nullable strings from the JSON keys
 * shown, and can travel as Serializable or through a Parcel.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Unlock(
    @SerializedName("image") val image: String? = null,
    @SerializedName("sub_header_2") val subHeader2: String? = null,
    @SerializedName("header") val header: String? = null
) : Serializable, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The Parcel constructor reads image, subHeader2, then header back by position, so this order
     * must match it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(subHeader2)
        parcel.writeString(header)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Unlock> {
        override fun createFromParcel(parcel: Parcel): Unlock = Unlock(parcel)

        override fun newArray(size: Int): Array<Unlock?> = arrayOfNulls(size)
    }
}
