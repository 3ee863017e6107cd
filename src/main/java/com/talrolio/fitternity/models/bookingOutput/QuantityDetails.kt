/*
 * Holds a quantity choice for a field: its name, a maximum, a description and the selected count,
 * parsed by Gson and passed through a Parcel. Both ints are written raw with no null flag, because
 * they are non-null and have defaults.
 */
package com.talrolio.fitternity.models.bookingOutput

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; Gson can use it, which
 * leaves max at 5 and selectedQuantity at 1 when the JSON omits those keys.
 */
data class QuantityDetails(@SerializedName("field")
                            val field: String? = null,
                           @SerializedName("max")
                           val max: Int = 5,
                           @SerializedName("description")
                           val description: String? = null,
                           @SerializedName("selected_quantity")
                           val selectedQuantity: Int = 1) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(field)
        parcel.writeInt(max)
        parcel.writeString(description)
        parcel.writeInt(selectedQuantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuantityDetails> {
        override fun createFromParcel(parcel: Parcel): QuantityDetails {
            return QuantityDetails(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<QuantityDetails?> {
            return arrayOfNulls(size)
        }
    }
}
