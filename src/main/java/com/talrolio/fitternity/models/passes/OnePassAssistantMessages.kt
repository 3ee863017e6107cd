/*
 * Holds one assistant message with its image, text and two colour values, parsed by Gson through
 * the @SerializedName keys. It is written to a Parcel as four strings in declaration order, and
 * Creator reads them back positionally into the constructor; null strings survive the round trip.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnePassAssistantMessages(
        @SerializedName("image")
        var image: String? = null,
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("bg_color")
        var bgColor: String? = null,
        @SerializedName("text_color")
        var textColor: String? = null
): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(text)
        parcel.writeString(bgColor)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OnePassAssistantMessages> {
        override fun createFromParcel(parcel: Parcel): OnePassAssistantMessages {
            // The four reads fill the constructor arguments by position, so they match the writes
            // only while both sides keep the order image, text, bgColor, textColor.
            return OnePassAssistantMessages(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OnePassAssistantMessages?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnePassAssistantMessages> = Creator()
    }
}
