/*
 * Holds a timeline header, its duration and a nullable list of SessionTimeData entries, read by
 * Gson and passed as a Parcelable. The reader follows the writer's order exactly, and each list
 * item is written and read through SessionTimeData itself, so a layout change in either class
 * shifts every later field.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SessionTimeLine(

		@SerializedName("header") var header: String? = null,
		@SerializedName("duration_text") var durationText: String? = null,
		@SerializedName("duration") var duration: Int? = null,
		@SerializedName("data") var data: List<SessionTimeData>? = null
) :Parcelable{
	/**
	 * data is passed as null here and filled in the body, because the list comes after the
	 * duration fields in the parcel.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			// a leading 0 flag marks a null duration
			if (parcel.readInt() == 0) null else parcel.readInt(),
			null) {
		// a leading 0 flag marks a null list, otherwise the size and the items follow
		if (parcel.readInt() != 0) {
			val size = parcel.readInt()
			val list = ArrayList<SessionTimeData>(size)
			for (i in 0 until size) {
				list.add(SessionTimeData.CREATOR.createFromParcel(parcel))
			}
			data = list
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(header)
		parcel.writeString(durationText)

		if (duration == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(duration!!)
		}

		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// This count sizes the reader's loop; an empty list writes 1 then 0 and reads back as
			// an empty list, not null.
			parcel.writeInt(data!!.toTypedArray().size)
			for (item in data!!) {
				item.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SessionTimeLine> {
		override fun createFromParcel(parcel: Parcel): SessionTimeLine {
			return SessionTimeLine(parcel)
		}

		override fun newArray(size: Int): Array<SessionTimeLine?> {
			return arrayOfNulls(size)
		}
	}
}
