/*
 * Holds the detail block of a pass, namely two header texts with their colours, an image URL and a
 * list of description lines, filled from JSON by Gson. It is parcelled on its own and also inline
 * inside PassData's parcel, so writeToParcel and createFromParcel must keep the same six-value
 * order.
 */
package com.talrolio.fitternity.models.bookingOutput

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PassInfo(
        @SerializedName("header_1")
        val header1: String? = null,

        @SerializedName("header_2")
        val header2: String? = null,

        @SerializedName("header_1_color")
        val header1Color: String? = null,

        @SerializedName("header_2_color")
        val header2Color: String? = null,

        @SerializedName("image")
        val imageUrl: String? = null,

        @SerializedName("description")
        val description: List<String?>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header1)
        parcel.writeString(header2)
        parcel.writeString(header1Color)
        parcel.writeString(header2Color)
        parcel.writeString(imageUrl)
        // writeStringList records the count and then each entry; a null list is read back as null.
        parcel.writeStringList(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PassInfo> {
        override fun createFromParcel(parcel: Parcel): PassInfo {
            // Reads in write order; createStringArrayList rebuilds the description as an
            // ArrayList.
            return PassInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<PassInfo?> {
            return arrayOfNulls(size)
        }
    }
}
