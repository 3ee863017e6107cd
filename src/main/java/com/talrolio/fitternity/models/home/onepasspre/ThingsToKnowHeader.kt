/*
 * Holds header text with an optional stroke flag and colour, filled by Gson from the annotated
 * JSON keys and passed between Android components as a Parcelable.
 */
package com.talrolio.fitternity.models.home.onepasspre

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ThingsToKnowHeader(
        @SerializedName("text")
        var text: String? = null,

        @SerializedName("stroke")
        var strok: Boolean? = null,

        @SerializedName("stroke_color")
        var strokColor: String? = null
): Parcelable {



    constructor(parcel: Parcel) : this(
            parcel.readString(),
            // a presence flag precedes the boolean value
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()
            ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // Null writes just a 0 flag, true writes 1 then 1, and false writes 1 then 0, which is the
        // sequence the constructor reads back.
        parcel.writeInt(strok?.let { 1 } ?: 0)
        strok?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(strokColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin turns this named companion into the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ThingsToKnowHeader> {
        override fun createFromParcel(parcel: Parcel): ThingsToKnowHeader {
            return ThingsToKnowHeader(parcel)
        }

        override fun newArray(size: Int): Array<ThingsToKnowHeader?> {
            return arrayOfNulls(size)
        }
    }
}
