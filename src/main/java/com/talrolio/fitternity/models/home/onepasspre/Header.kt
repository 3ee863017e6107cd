/*
 * Holds three header strings, each with a colour string, plus a text, parsed from JSON by Gson and
 * sent as a Parcelable. Every field is a nullable String, and writeString and readString carry
 * null on their own, so no presence flags are needed. The seven values are written and read in one
 * fixed order.
 */
package com.talrolio.fitternity.models.home.onepasspre

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("header1") var header1: String? = null,
    @SerializedName("header1_color") var header1Color: String? = null,
    @SerializedName("header2") var header2: String? = null,
    @SerializedName("header2_color") var header2Color: String? = null,
    @SerializedName("header3") var header3: String? = null,
    @SerializedName("header3_color") var header3Color: String? = null,
    @SerializedName("text") var text: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header1)
        parcel.writeString(header1Color)
        parcel.writeString(header2)
        parcel.writeString(header2Color)
        parcel.writeString(header3)
        parcel.writeString(header3Color)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Header> {
        override fun createFromParcel(parcel: Parcel): Header {
            // The constructor takes its arguments by position, so the reads fill header1,
            // header1Color, header2, header2Color, header3, header3Color and text in turn. If the
            // write order changes without a matching change here, values such as a colour and a
            // title swap without any error.
            return Header(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Header?> {
            return arrayOfNulls(size)
        }
    }
}
