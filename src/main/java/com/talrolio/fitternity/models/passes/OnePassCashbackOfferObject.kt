/*
 * Holds a cashback offer banner's image, text, info link and colors as nullable strings mapped
 * from JSON by Gson, and lets Android pass it between components through a Parcel, with
 * writeToParcel and the parcel constructor agreeing on field order.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OnePassCashbackOfferObject (

        @SerializedName("image")
        var image : String? = null,

        @SerializedName("text")
        var text : String? = null,

        @SerializedName("info_url")
        var infoUrl : String? = null,

        @SerializedName("bg_color")
        var bgColor : String? = null,

        @SerializedName("textcolor")
        var textColor : String? = null

) : Parcelable {
    /**
     * Reads the five strings in exactly the order writeToParcel writes them; since every field is
     * a string, reordering either side would silently swap values rather than fail.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(text)
        parcel.writeString(infoUrl)
        parcel.writeString(bgColor)
        parcel.writeString(textColor)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnePassCashbackOfferObject> {
        override fun createFromParcel(parcel: Parcel): OnePassCashbackOfferObject {
            return OnePassCashbackOfferObject(parcel)
        }

        override fun newArray(size: Int): Array<OnePassCashbackOfferObject?> {
            return arrayOfNulls(size)
        }
    }


}
