/*
 * Describes one section of required information: a header, image and text string plus a list of
 * strings, filled by Gson and made Parcelable. The fields are written and read back in the fixed
 * order header, image, text, data.
 */
package com.talrolio.fitternity.models.fitsquad.postregister

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequiredInfoHeader(
    @SerializedName("header")
    val header: String?=null,
    @SerializedName("image")
    val image: String?=null,
    @SerializedName("text")
    val text: String?=null,
    @SerializedName("data")
    val data: List<String> = arrayListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    ) {
    }

    /**
     * The order here must match the Parcel constructor. writeString accepts null, so a missing
     * header, image or text string comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(image)
        parcel.writeString(text)
        parcel.writeStringList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequiredInfoHeader> {
        override fun createFromParcel(parcel: Parcel): RequiredInfoHeader {
            return RequiredInfoHeader(parcel)
        }

        override fun newArray(size: Int): Array<RequiredInfoHeader?> {
            return arrayOfNulls(size)
        }
    }

}
