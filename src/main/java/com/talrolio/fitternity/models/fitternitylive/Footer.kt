/*
 * Models a footer with an optional right button and a text, mapped from JSON by Gson and passed
 * between Android components as a Parcelable. The button is written behind a 0/1 marker and
 * rebuilt through its parcelize creator, then the text follows, and the constructor reads them in
 * that same order.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Footer(
    @SerializedName("right_button")
    var rightButton: RightButton? = null,
    @SerializedName("text")
    var text: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<RightButton>().createFromParcel(parcel),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val rightButton = rightButton
        if (rightButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rightButton.writeToParcel(parcel, flags)
        }
        // The text is written after the button so that the constructor's second read finds it.
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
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
