/*
 * Holds four optional text fields for a footer block, mapped from JSON by Gson and parceled for
 * Android. FlexiPass writes it inline in its own parcel, so its field order must stay in step with
 * its creator.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Footer(@SerializedName("header") val header: String? = null,
                  @SerializedName("subheader")val subHeader : String? = null,
                  @SerializedName("text")val text : String? = null, @SerializedName("button_text")val buttonText : String? = null) : Parcelable{
    /**
     * Reads header, subheader, text and button text in exactly the order writeToParcel writes
     * them; null strings come back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(subHeader)
        parcel.writeString(text)
        parcel.writeString(buttonText)
    }

    companion object CREATOR : Parcelable.Creator<Footer> {
        override fun createFromParcel(parcel: Parcel): Footer {
            return Footer(parcel)
        }

        override fun newArray(size: Int): Array<Footer?> {
            return arrayOfNulls(size)
        }
    }
}
