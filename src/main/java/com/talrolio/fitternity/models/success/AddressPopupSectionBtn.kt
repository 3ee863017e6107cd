/*
 * Describes a button by its text, text colour, background colour and url, parsed by Gson and
 * passed through Parcels as four strings. writeToParcel and CREATOR share one fixed order (text,
 * text_color, bg_color, url), and the nested read in AddressPopupSectiondata relies on that order.
 */
package com.talrolio.fitternity.models.success

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddressPopupSectionBtn(

        @field:SerializedName("text")
        var text: String? = null,

        @field:SerializedName("text_color")
        var text_color: String? = null,

        @field:SerializedName("bg_color")
        var bg_color: String? = null,

        @field:SerializedName("url")
        var url: String? = null
) : Parcelable {

     companion object CREATOR : Parcelable.Creator<AddressPopupSectionBtn> {
         override fun createFromParcel(parcel: Parcel): AddressPopupSectionBtn {
        // Parcel.readString returns null for a null that was written, so null fields survive a
        // round trip unchanged.
        return AddressPopupSectionBtn(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString())
    }

        override fun newArray(size: Int): Array<AddressPopupSectionBtn?> {
        return arrayOfNulls(size)
    }
}

     override fun describeContents(): Int {
         return 0
     }

     override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(text)
    parcel.writeString(text_color)
    parcel.writeString(bg_color)
    parcel.writeString(url)
}
}
