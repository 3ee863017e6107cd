/*
 * Holds seven display strings for a pass card: an image, two headers each with its own colour
 * string, a subheader and its description. Gson parses them and the class is Parcelable. All
 * fields are nullable Strings and travel through the Parcel in declaration order.
 */
package com.talrolio.fitternity.models.bookingOutput

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnePassDetails(
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("header1_color")
    var header1Color: String? = null,
    @SerializedName("header1")
    var header1: String? = null,
    @SerializedName("header2_color")
    var header2Color: String? = null,
    @SerializedName("header2")
    var header2: String? = null,
    @SerializedName("subheader")
    var subheader: String? = null,
    @SerializedName("desc_subheader")
    var descSubheader: String? = null
) : Parcelable {
    /**
     * Each readValue must match the writeValue at the same position in writeToParcel. All seven
     * slots are Strings, so a swapped pair would not fail; it would silently put, for example,
     * header1Color into header1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(OnePassDetails::class.java.classLoader) as String?,
        parcel.readValue(OnePassDetails::class.java.classLoader) as String?,
        parcel.readValue(OnePassDetails::class.java.classLoader) as String?,
        parcel.readValue(OnePassDetails::class.java.classLoader) as String?,
        parcel.readValue(OnePassDetails::class.java.classLoader) as String?,
        parcel.readValue(OnePassDetails::class.java.classLoader) as String?,
        parcel.readValue(OnePassDetails::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(image)
        parcel.writeValue(header1Color)
        parcel.writeValue(header1)
        parcel.writeValue(header2Color)
        parcel.writeValue(header2)
        parcel.writeValue(subheader)
        parcel.writeValue(descSubheader)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the object Android looks up to rebuild a OnePassDetails, and createFromParcel
     * delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<OnePassDetails> {
        override fun createFromParcel(parcel: Parcel): OnePassDetails {
            return OnePassDetails(parcel)
        }

        override fun newArray(size: Int): Array<OnePassDetails?> {
            return arrayOfNulls(size)
        }
    }
}
