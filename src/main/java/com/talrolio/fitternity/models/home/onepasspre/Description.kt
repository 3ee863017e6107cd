/*
 * Holds one item with an image, a text, a bg_color and an optional checkout value, read from JSON
 * by Gson and sent as a Parcelable. The three strings are written first, then the checkout after a
 * presence flag. createFromParcel reads them in exactly that order and hands the checkout bytes to
 * PassPreFooter.CREATOR. A new field must go at the same position on both sides.
 */
package com.talrolio.fitternity.models.home.onepasspre

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Description(
    @SerializedName("image")  var image: String? = null,
    @SerializedName("text")  var text: String? = null,
    @SerializedName("bg_color")  var bgColor: String? = null,
    @SerializedName("checkout") var checkout: PassPreFooter? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(text)
        parcel.writeString(bgColor)
        // Presence flag followed by the footer itself
        val footer = checkout
        if (footer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            footer.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Description> {
        override fun createFromParcel(parcel: Parcel): Description {
            return Description(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else PassPreFooter.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Description?> {
            return arrayOfNulls(size)
        }
    }
}
