/*
 * Holds an index, a text and a button label from JSON. It writes them into a Parcel as a presence
 * flag plus the nullable index, then the two strings, and reads them back in that order.
 */
package com.talrolio.fitternity.models.home.onepasspre

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Footer(
    @SerializedName("index") val index: Int? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("button_text") val buttonText: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the value
        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // index is a val, so the null check above lets the compiler treat it as a plain Int
            // here.
            parcel.writeInt(index)
        }
        parcel.writeString(text)
        parcel.writeString(buttonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Footer> {
        override fun createFromParcel(parcel: Parcel): Footer {
            return Footer(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Footer?> {
            return arrayOfNulls(size)
        }
    }
}
