/*
 * Holds a button's label, target URL and unlock confirmation text. Gson fills it from JSON through
 * the serialized names, and it travels between Android components as a Parcelable.
 */
package com.talrolio.fitternity.models.notification.tenminutesbefore

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Activate(
	@SerializedName("text") val text: String? = null,
	@SerializedName("url") val url: String? = null,
	@SerializedName("unlock_message") val unlockConfirmationMessage: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The three strings are written in constructor order, and createFromParcel reads them back by
	 * position, so both methods must change together.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(text)
		parcel.writeString(url)
		parcel.writeString(unlockConfirmationMessage)
	}

	companion object CREATOR : Parcelable.Creator<Activate> {
		override fun createFromParcel(parcel: Parcel): Activate {
			return Activate(parcel.readString(), parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<Activate?> {
			return arrayOfNulls(size)
		}
	}

}
