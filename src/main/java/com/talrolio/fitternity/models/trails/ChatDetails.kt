/*
 * Carries a chat status flag and its text, filled by Gson and passed between Android components as
 * a Parcel. Writing and reading must keep the same order: the status marker, the status value when
 * present, then the text.
 */
package com.talrolio.fitternity.models.trails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChatDetails(

		@SerializedName("status")
		val status: Boolean? = null,

		@SerializedName("text")
		val text: String? = null
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// A leading 0 marks a null status; otherwise 1 is followed by the value
		writeInt(status?.let {
			writeInt(1)
			if (it) 1 else 0
		} ?: 0)
		writeString(text)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ChatDetails> = object : Parcelable.Creator<ChatDetails> {
			override fun createFromParcel(source: Parcel) = with(source) {
				// The marker is read first, and only a non-zero marker reads a second int. So true
				// travels as 1,1, false as 1,0, and null as a single 0.
				ChatDetails(
						readInt().takeIf { it != 0 }?.let { readInt() != 0 },
						readString()
				)
			}

			override fun newArray(size: Int) = arrayOfNulls<ChatDetails?>(size)
		}
	}
}
