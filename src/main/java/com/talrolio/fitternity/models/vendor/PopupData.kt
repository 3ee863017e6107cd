/*
 * Carries popup text, terms and an optional HowItWorks section from Gson-mapped JSON, and lets it
 * cross Android components as a Parcelable. The write and read methods share one positional
 * layout: image, a flag, the HowItWorks fields, then terms, header, description and text. Any
 * change must touch both methods together.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PopupData(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("how_it_works")
    val howItWorks: HowItWorks? = null,
    @SerializedName("terms")
    val terms: String? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("text")
    val text: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        // Presence flag followed by the nested object's own fields
        if (howItWorks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            howItWorks.writeToParcel(parcel, flags)
        }
        parcel.writeString(terms)
        parcel.writeString(header)
        parcel.writeString(description)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PopupData> {
        override fun createFromParcel(parcel: Parcel): PopupData {
            return PopupData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else HowItWorks.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PopupData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupData> = Creator()
    }
}
