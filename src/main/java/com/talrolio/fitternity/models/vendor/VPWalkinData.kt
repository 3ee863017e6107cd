/*
 * Holds an optional image, a text, and text and background colors for the walk-in display, all
 * filled by Gson from the annotated JSON keys, and passes them between Android components as a
 * Parcelable. writeToParcel emits the four strings in declaration order, and CREATOR reads them
 * back positionally into the constructor, so both sides must change together.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VPWalkinData(
        @SerializedName("image")
        var image: String? = null,

        @SerializedName("text")
        var text: String? = null,

        @SerializedName("text_color")
        var text_color: String? = null,

        @SerializedName("bg_color")
        var bg_color: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(text)
        parcel.writeString(text_color)
        parcel.writeString(bg_color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VPWalkinData> {
        override fun createFromParcel(parcel: Parcel): VPWalkinData {
            // The four readString calls map one-to-one onto image, text, text_color and bg_color,
            // matching the order in writeToParcel.
            return VPWalkinData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<VPWalkinData?> {
            return arrayOfNulls(size)
        }
    }

}
