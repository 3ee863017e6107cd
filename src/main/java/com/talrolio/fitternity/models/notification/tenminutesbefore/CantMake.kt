/*
 * Holds a button's label, target URL and cancel confirmation text. Gson maps it from JSON, and it
 * is carried between Android components as a Parcelable.
 */
package com.talrolio.fitternity.models.notification.tenminutesbefore

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CantMake(
	@SerializedName("text") val text: String? = null,
	@SerializedName("url") val url: String? = null,
	@SerializedName("cancel_message") val cancelConfirmationMessage: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The strings are written in constructor order, which createFromParcel relies on to read them
	 * back by position, and null strings come back as null.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(text)
		parcel.writeString(url)
		parcel.writeString(cancelConfirmationMessage)
	}

	companion object CREATOR : Parcelable.Creator<CantMake> {
		override fun createFromParcel(parcel: Parcel): CantMake {
			return CantMake(parcel.readString(), parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<CantMake?> {
			return arrayOfNulls(size)
		}
	}

}
