/*
 * Carries the header, subheader and button text of a compact pass banner, mapped from JSON by Gson
 * and parceled for Android as three strings in a fixed order.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FlexipassSmall (@SerializedName("header")val header : String? = null,
                           @SerializedName("subheader")val subHeader : String? = null,
                           @SerializedName("button_text")val buttonText : String? = null) : Parcelable{
    /**
     * Reads the strings in the order writeToParcel writes them; swapping two would quietly put
     * text into the wrong field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so these fields need no presence
        // marker, unlike the Int fields.
        parcel.writeString(header)
        parcel.writeString(subHeader)
        parcel.writeString(buttonText)
    }

    companion object CREATOR : Parcelable.Creator<FlexipassSmall> {
        override fun createFromParcel(parcel: Parcel): FlexipassSmall {
            return FlexipassSmall(parcel)
        }

        override fun newArray(size: Int): Array<FlexipassSmall?> {
            return arrayOfNulls(size)
        }
    }
}
