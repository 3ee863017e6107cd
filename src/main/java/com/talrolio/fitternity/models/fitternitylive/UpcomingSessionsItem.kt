/*
 * Describes one upcoming session from JSON, with title, date-time text, image, a RightButton and
 * two optional ints, and passes it through an Android Parcel. Strings go through writeString,
 * which carries nulls itself, while the nested RightButton and the two Int? fields each get a 0 or
 * 1 presence flag first. The Parcel constructor reads them back in exactly the write order.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class UpcomingSessionsItem (

	@SerializedName("session_title")
	var sessionTitle: String? = null,

	@SerializedName("session_date_time_str")
	var sessionDateTimeStr: String? = null,

	@SerializedName("session_image")
	var sessionImage: String? = null,

	@SerializedName("right_button")
	var rightButton: RightButton? = null,

	@SerializedName("session_id")
	var sessionId: Int? = null,

	@SerializedName("session_time")
	var sessionTime: Int? = null
) : Parcelable {
	/**
	 * Each if-expression reads the presence flag before the value, so the argument order here must
	 * match writeToParcel.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcelableCreator<RightButton>().createFromParcel(parcel),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readInt()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(sessionTitle)
		parcel.writeString(sessionDateTimeStr)
		parcel.writeString(sessionImage)
		// Nullable values are preceded by a presence flag
		val rightButton = this.rightButton
		if (rightButton == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			rightButton.writeToParcel(parcel, flags)
		}
		val sessionId = this.sessionId
		if (sessionId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(sessionId)
		}
		// Example: sessionId null and sessionTime 30 gives 0, then 1, 30 after the button data.
		val sessionTime = this.sessionTime
		if (sessionTime == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(sessionTime)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<UpcomingSessionsItem> {
		override fun createFromParcel(parcel: Parcel): UpcomingSessionsItem {
			return UpcomingSessionsItem(parcel)
		}

		override fun newArray(size: Int): Array<UpcomingSessionsItem?> {
			return arrayOfNulls(size)
		}
	}
}
