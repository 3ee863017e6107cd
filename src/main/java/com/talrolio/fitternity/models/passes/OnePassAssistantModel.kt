/*
 * Groups a header with a list of assistant messages, parsed from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel writes the header, then the nullable list as a
 * flag, a size and each message through its own writeToParcel. Creator reads the same sequence
 * back and hands each item to OnePassAssistantMessages.CREATOR on the shared parcel.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnePassAssistantModel(
    @SerializedName("header")
    var header: String?=null,
    @SerializedName("messages")
    var messages: List<OnePassAssistantMessages>?= null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        if (messages == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The !! calls are needed because messages is a var. An empty list writes 1 then 0 and
            // reads back as an empty list, not null.
            parcel.writeInt(messages!!.size)
            messages!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OnePassAssistantModel> {
        override fun createFromParcel(parcel: Parcel): OnePassAssistantModel {
            val header = parcel.readString()
            // A leading 0 marks a null list, otherwise the size and the items follow
            val messages = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<OnePassAssistantMessages>(size).apply {
                    var i = 0
                    while (i != size) {
                        add(OnePassAssistantMessages.CREATOR.createFromParcel(parcel))
                        i++
                    }
                }
            }
            return OnePassAssistantModel(header, messages)
        }

        override fun newArray(size: Int): Array<OnePassAssistantModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnePassAssistantModel> = Creator()
    }
}
