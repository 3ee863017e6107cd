/*
 * Holds a text and an image string and parcels them by hand through CREATOR.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataItem(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("image")
    var image: String? = null
) : Parcelable {
    /**
     * Reads text then image in writeToParcel's order; both are String?, so a mismatch in order
     * would silently swap the two values rather than fail.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(DataItem::class.java.classLoader) as String?,
        parcel.readValue(DataItem::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(text)
        parcel.writeValue(image)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataItem> {
        override fun createFromParcel(parcel: Parcel): DataItem {
            return DataItem(parcel)
        }

        override fun newArray(size: Int): Array<DataItem?> {
            return arrayOfNulls(size)
        }
    }
}
