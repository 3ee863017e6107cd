/*
 * Holds a title, an applied flag, a description, a cost and an info text parsed by Gson, and is
 * Parcelable for passing between components. The cost is kept as a String, not a number.
 */
package com.talrolio.fitternity.models.bookingOutput

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PTDetails(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("applied")
    var applied: Boolean? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("cost")
    var cost: String? = null,
    @SerializedName("info")
    var info: String? = null
) : Parcelable {
    /**
     * The second value is cast to Boolean? because writeToParcel writes applied second. The read
     * order follows the write order, not the field types, and a null flag comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(PTDetails::class.java.classLoader) as String?,
        parcel.readValue(PTDetails::class.java.classLoader) as Boolean?,
        parcel.readValue(PTDetails::class.java.classLoader) as String?,
        parcel.readValue(PTDetails::class.java.classLoader) as String?,
        parcel.readValue(PTDetails::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(applied)
        parcel.writeValue(description)
        parcel.writeValue(cost)
        parcel.writeValue(info)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PTDetails> {
        override fun createFromParcel(parcel: Parcel): PTDetails {
            return PTDetails(parcel)
        }

        override fun newArray(size: Int): Array<PTDetails?> {
            return arrayOfNulls(size)
        }
    }
}
