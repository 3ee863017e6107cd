/*
 * Holds up to three text lines that Gson fills from the keys line1 to line3. It writes them to a
 * Parcel and reads them back as three strings in the same order, and null lines pass through as
 * null strings.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Headers(
    @SerializedName("line1") val line1: String? = null,
    @SerializedName("line2") val line2: String? = null,
    @SerializedName("line3") val line3: String? = null
) : Parcelable {
    /**
     * Must read in the order writeToParcel writes, or the lines would come back swapped.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(line1)
        parcel.writeString(line2)
        parcel.writeString(line3)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Headers> {
        override fun createFromParcel(parcel: Parcel): Headers {
            return Headers(parcel)
        }

        override fun newArray(size: Int): Array<Headers?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Headers> = Creator()
    }
}
