/*
 * Holds four read-only strings for a renewal prompt, filled by Gson from the annotated JSON keys
 * and passed across Android components as a Parcelable. The strings are written as callbackHeader,
 * header, buttonTitle, title, and createFromParcel must read them in that order because the
 * constructor takes them by position.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Renewal(
    @SerializedName("callback_header") val callbackHeader: String? = null,
    @SerializedName("header") val header: String? = null,
    @SerializedName("button_title") val buttonTitle: String? = null,
    @SerializedName("title") val title: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(callbackHeader)
        parcel.writeString(header)
        parcel.writeString(buttonTitle)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Renewal> {
        override fun createFromParcel(parcel: Parcel): Renewal {
            // All four properties are Strings, so swapping any two reads would compile and
            // silently put text in the wrong property.
            return Renewal(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Renewal?> {
            return arrayOfNulls(size)
        }
    }
}
