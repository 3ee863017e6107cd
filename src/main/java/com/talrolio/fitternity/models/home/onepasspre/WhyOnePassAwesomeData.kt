/*
 * Holds one detail entry of the list in WhyOnePassAwesome: a header, some text and an image, all
 * nullable strings that Gson fills and that are written to a Parcel.
 */
package com.talrolio.fitternity.models.home.onepasspre

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class
WhyOnePassAwesomeData(

    @SerializedName("header")
    var header: String? = null,

    @SerializedName("text")
    var text: String? = null,

    @SerializedName("image")
    var image: String? = null
    ) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()

    ) {
    }

    // The order must match the three reads in the private constructor. Parcel.writeString accepts
    // null, and readString gives it back as null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(text)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WhyOnePassAwesomeData> {
        override fun createFromParcel(parcel: Parcel): WhyOnePassAwesomeData {
            return WhyOnePassAwesomeData(parcel)
        }

        override fun newArray(size: Int): Array<WhyOnePassAwesomeData?> {
            return arrayOfNulls(size)
        }
    }
}
