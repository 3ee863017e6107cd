/*
 * Describes a block with a logo, header image and texts, a know-more link, a footer and button
 * text, plus nested groups of nearby workouts. Gson fills it from the serialized names, and it is
 * passed between Android components as a Parcelable. Eight strings are written and read in
 * declaration order, followed by the FitExTrending list, whose entries parcel themselves through
 * FitExTrending's own methods. Any change to field order on one side must be mirrored on the
 * other, or every later field reads misaligned.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FitEx(
        @SerializedName("logo")
        val logo: String? = null,

        @SerializedName("header")
        val headerImgUrl: String? = null,

        @SerializedName("header_text")
        val headerText: String? = null,

        @SerializedName("header_sub_text")
        val headerSubText: String? = null,

        @SerializedName("subheader")
        val subHeader: String? = null,

        @SerializedName("knowmorelink")
        val knowMoreLink: String? = null,

        @SerializedName("footer")
        val footer: String? = null,

        @SerializedName("button_text")
        val button_text: String? = null,

        @SerializedName("near_by_workouts")
        var fitExTrending: List<FitExTrending>? = null

) : Parcelable, Serializable {
    // The list is stored as a presence flag, its size, then the items
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                // This block runs only when the flag was 1. The size read here equals the count
                // written, so exactly that many entries are rebuilt, each consuming its own data
                // in turn.
                val size = parcel.readInt()
                val list = ArrayList<FitExTrending>(size)
                for (i in 0 until size) {
                    list.add(FitExTrending.createFromParcel(parcel))
                }
                list
            }) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logo)
        parcel.writeString(headerImgUrl)
        parcel.writeString(headerText)
        parcel.writeString(headerSubText)
        parcel.writeString(subHeader)
        parcel.writeString(knowMoreLink)
        parcel.writeString(footer)
        parcel.writeString(button_text)
        // A list of two entries is written as 1, 2, then both entries, and a null list writes only
        // 0. An empty list writes 1 and 0, so it reads back as an empty list rather than null.
        if (fitExTrending == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fitExTrending?.size!!)
            for (i in 0 until fitExTrending?.size!!) {
                // Entries are written inline rather than through writeParcelable, so no class name
                // is stored. For that reason the reader must call FitExTrending.createFromParcel
                // directly.
                fitExTrending!!.get(i).writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FitEx> {
        override fun createFromParcel(parcel: Parcel): FitEx {
            return FitEx(parcel)
        }

        override fun newArray(size: Int): Array<FitEx?> {
            return arrayOfNulls(size)
        }
    }

}
