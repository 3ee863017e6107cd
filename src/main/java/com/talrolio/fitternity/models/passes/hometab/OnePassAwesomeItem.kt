/*
 * Holds one item of an OnePassAwesome list, with icon, text color, text and url strings read from
 * JSON, and parcels them as four strings in that order.
 */
package com.talrolio.fitternity.models.passes.hometab

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnePassAwesomeItem(

    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("text_color")
    val textColor: String? = null,

    @SerializedName("text")
    val text: String? = null,

    @SerializedName("url")
    val url: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(icon)
        out.writeString(textColor)
        out.writeString(text)
        out.writeString(url)
    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<OnePassAwesomeItem> = Creator()
    }

    class Creator : Parcelable.Creator<OnePassAwesomeItem> {
        override fun createFromParcel(parcel: Parcel): OnePassAwesomeItem {
            // The arguments are positional and read left to right, so reordering the constructor's
            // parameters would silently swap fields instead of failing.
            return OnePassAwesomeItem(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<OnePassAwesomeItem?> {
            return arrayOfNulls(size)
        }

    }
}
