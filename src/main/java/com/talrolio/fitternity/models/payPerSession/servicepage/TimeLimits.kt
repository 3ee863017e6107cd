/*
 * Holds an hour and minute pair from JSON as a Parcelable, and both fields default to 0.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimeLimits(

		@SerializedName("hour") val hour: Int = 0,

		@SerializedName("min") val minute: Int = 0
) :Parcelable {
	/**
	 * Reads hour then minute in the order writeToParcel writes them; swapping one side would turn
	 * 9:30 into 30:9.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readInt(),
			parcel.readInt()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(hour)
		parcel.writeInt(minute)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TimeLimits> {
		override fun createFromParcel(parcel: Parcel): TimeLimits {
			return TimeLimits(parcel)
		}

		override fun newArray(size: Int): Array<TimeLimits?> {
			return arrayOfNulls(size)
		}
	}
}
