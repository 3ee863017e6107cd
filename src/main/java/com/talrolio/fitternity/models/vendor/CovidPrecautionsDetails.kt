/*
 * Holds one precaution detail entry that Gson maps from JSON and that is made Parcelable for
 * passing between Android components. writeToParcel writes five strings and then the description
 * list. createFromParcel reads them back positionally, in the same order, into the constructor.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CovidPrecautionsDetails(@SerializedName("image") var image: String? = null,
                                   @SerializedName("text") var text: String? = null,
                                   @SerializedName("title") var title: String? = null,
                                   @SerializedName("images") var images: String? = null,
                                   @SerializedName("image_bgcolor") var imageBgColor: String? = null,
                                   @SerializedName("description") var description: List<String>? = null): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(text)
        parcel.writeString(title)
        parcel.writeString(images)
        parcel.writeString(imageBgColor)
        // The Parcel string-list format carries its own length, so no separate presence flag or
        // size is written here.
        parcel.writeStringList(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CovidPrecautionsDetails> {
        override fun createFromParcel(parcel: Parcel): CovidPrecautionsDetails {
            // Arguments are matched by position, so their order must stay the same as the order of
            // writes in writeToParcel; swapping two fields in either place would silently exchange
            // their values.
            return CovidPrecautionsDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<CovidPrecautionsDetails?> {
            return arrayOfNulls(size)
        }
    }
}
