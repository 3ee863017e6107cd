/*
 * Holds one image, header and text triple read by Gson, and passes it between Android components
 * as a Parcelable of three strings. writeToParcel and createFromParcel use the same order: image,
 * header, text. All three are strings, so swapping two would not fail; it would silently mix up
 * the values.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PopupDataItem(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("text")
    val text: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(header)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PopupDataItem> {
        override fun createFromParcel(parcel: Parcel): PopupDataItem {
            return PopupDataItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for Parcel array reads.
         */
        override fun newArray(size: Int): Array<PopupDataItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupDataItem> = Creator()
    }
}
