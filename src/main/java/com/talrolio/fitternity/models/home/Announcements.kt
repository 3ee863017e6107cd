/*
 * Describes an announcement that Gson reads from the keys image, text, text_color, bg_color and
 * know_more, and that is flattened to a Parcel when it passes between components. The four strings
 * go first. Then comes a presence marker and, when set, the nested CovidePrecautionsKnowMore,
 * which is written by its own writeToParcel and rebuilt through its CREATOR.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

import com.talrolio.fitternity.models.vendor.CovidePrecautionsKnowMore
import com.google.gson.annotations.SerializedName

data class Announcements(@SerializedName("image")
                         var image:String?=null,
                         @SerializedName("text")
                         var text:String?=null,
                         @SerializedName("text_color")
                         var textColor:String?=null,
                         @SerializedName("bg_color")
                         var bgColor:String?=null,
                         @SerializedName("know_more")
                         var knowMoere:CovidePrecautionsKnowMore?=null): Parcelable {
    /**
     * Reads the fields in the order they were written: four nullable strings, then an int. A 0
     * there yields a null knowMoere, and any other value hands the parcel to the CREATOR of
     * CovidePrecautionsKnowMore.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else CovidePrecautionsKnowMore.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(bgColor)
        // The value is copied into a local because the property is a var. The non-null smart cast
        // after the check works only on the local.
        val knowMoere = this.knowMoere
        if (knowMoere == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            knowMoere.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Announcements> {
            override fun createFromParcel(parcel: Parcel): Announcements {
                return Announcements(parcel)
            }

            override fun newArray(size: Int): Array<Announcements?> {
                return arrayOfNulls(size)
            }
        }
    }
}
