/*
 * A list of SuccessPackDataItem entries with a header and text, read by Gson and flattened into a
 * Parcel. The list is written as a presence flag, a count and then each item's own parcel body,
 * followed by the two strings. CREATOR reverses those steps in the same order.
 */
package com.talrolio.fitternity.models.success

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * data starts as an empty list, but it can still be null when built explicitly or read from a
 * parcel whose flag is 0.
 */
data class SessionPack(
    @SerializedName("data") val data: List<SuccessPackDataItem>? = ArrayList(),
    @SerializedName("header") val header: String? = null,
    @SerializedName("text") val text: String? = null,
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SessionPack> = object : Parcelable.Creator<SessionPack> {
        	
		override fun createFromParcel(source: Parcel): SessionPack {
        		return SessionPack(data = if (source.readInt() == 0) null else {
				// items are stored back to back after their count, without per-item null flags
				val size = source.readInt()
				val list = ArrayList<SuccessPackDataItem>(size)
				for (i in 0 until size) {
					// Each item's CREATOR must consume exactly what its writeToParcel wrote;
					// otherwise the following items, header and text are read from the wrong
					// offsets.
					list.add(SuccessPackDataItem.CREATOR.createFromParcel(source))
				}
				list
			},
				header = source.readString(),
				text = source.readString()
			)
		}

        	override fun newArray(size: Int): Array<SessionPack?> = arrayOfNulls(size)
	}
	}
    override fun describeContents() = 0

    /**
     * With two items the parcel holds 1, 2, item one, item two, header, text. With null data it
     * holds 0, header, text.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (data == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(data.size)
            data.forEach {
                it.writeToParcel(this, flags)
            }
        }
        writeString(header)
        writeString(text)
    }
}
