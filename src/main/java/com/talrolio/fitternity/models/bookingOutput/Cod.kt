/*
 * Holds a title and a subtitle that Gson reads from the "title" and "sub_title" keys, and lets
 * Android carry the pair between components as a Parcel. writeToParcel and the Parcel constructor
 * move the fields in the same order, so a new field must go into both at the same position.
 */
package com.talrolio.fitternity.models.bookingOutput

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Cod(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("sub_title")
    var subTitle: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Cod::class.java.classLoader) as String?,
        parcel.readValue(Cod::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(subTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cod> {
        override fun createFromParcel(parcel: Parcel): Cod {
            return Cod(parcel)
        }

        override fun newArray(size: Int): Array<Cod?> {
            return arrayOfNulls(size)
        }
    }
}
