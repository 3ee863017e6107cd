/*
 * Describes one popup section with a title, text, text colour, an optional button and an image,
 * read by Gson and carried in Parcels. writeToParcel emits the three strings, then a presence flag
 * followed by the button's own data, then image. CREATOR reads in the same order and passes the
 * button bytes to AddressPopupSectionBtn.CREATOR.
 */
package com.talrolio.fitternity.models.success

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddressPopupSectiondata(

        @field:SerializedName("title")
        var title: String? = null,

        @field:SerializedName("text")
        var text: String? = null,

        @field:SerializedName("text_color")
        var text_color: String? = null,

        @field:SerializedName("btn")
        var btn: AddressPopupSectionBtn? = null,

        @field:SerializedName("image")
        var image: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AddressPopupSectiondata> {
        override fun createFromParcel(parcel: Parcel): AddressPopupSectiondata {
            // The fourth argument reads the flag written by writeToParcel; a 0 leaves btn null
            // without consuming further bytes, so image is read next.
            return AddressPopupSectiondata(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else AddressPopupSectionBtn.CREATOR.createFromParcel(parcel),
    parcel.readString())
        }

        override fun newArray(size: Int): Array<AddressPopupSectiondata?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // The button is written as a presence flag (0 = null, 1 = present) followed by its data
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(text_color)
        val button = btn
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
        parcel.writeString(image)

    }
}
