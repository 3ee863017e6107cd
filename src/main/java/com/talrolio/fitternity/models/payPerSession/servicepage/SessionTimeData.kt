/*
 * Holds one session time entry that Gson fills from JSON and that is passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order: header, durationText, a presence flag with the duration, then backgroundColor.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SessionTimeData(

		@SerializedName("text") var header: String? = null,
		@SerializedName("duration_text") var durationText: String? = null,
		@SerializedName("duration") var duration: Int? = null,
		@SerializedName("background_color") var backgroundColor: String? = null
):Parcelable {
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			// a leading 0 flag marks a null duration
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(header)
		parcel.writeString(durationText)
		// The 0 or 1 flag lets the reader tell a null duration from a real 0; a duration of 45 is
		// written as 1, 45.
		if (duration == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(duration!!)
		}
		parcel.writeString(backgroundColor)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SessionTimeData> {
		override fun createFromParcel(parcel: Parcel): SessionTimeData {
			return SessionTimeData(parcel)
		}

		override fun newArray(size: Int): Array<SessionTimeData?> {
			return arrayOfNulls(size)
		}
	}
}
