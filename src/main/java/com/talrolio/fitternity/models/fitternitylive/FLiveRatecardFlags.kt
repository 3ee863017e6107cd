/*
 * Wraps one nullable trial flag that Gson reads from the "trial" key. It parcels the flag as a
 * marker int followed by 1 or 0, and CREATOR reads it back in the same two steps.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FLiveRatecardFlags(

	@field:SerializedName("trial")
	var trial: Boolean? = null) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	// Presence flag (0 = null, 1 = present) followed by the value.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val trial = this.trial
		if (trial == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (trial) 1 else 0)
		}
	}

	companion object CREATOR : Parcelable.Creator<FLiveRatecardFlags> {
		override fun createFromParcel(parcel: Parcel): FLiveRatecardFlags {
			// A marker of 0 restores null. Otherwise any non-zero second int means true.
			return FLiveRatecardFlags(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
		}

		override fun newArray(size: Int): Array<FLiveRatecardFlags?> {
			return arrayOfNulls(size)
		}
	}
}
