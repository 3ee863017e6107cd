/*
 * Holds three optional strings, image, sub_header_2 and header, which Gson maps from JSON and
 * which are passed through Android Parcels.
 */
package com.talrolio.fitternity.models.notification.tenminutesbefore

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ActivationSuccess(
	@SerializedName("image") val image: String? = null,
	@SerializedName("sub_header_2") val subHeader2: String? = null,
	@SerializedName("header") val header: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The order of these writes is the parcel format: createFromParcel reads the strings by
	 * position, so swapping image and header here would silently swap their values.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(image)
		parcel.writeString(subHeader2)
		parcel.writeString(header)
	}

	companion object CREATOR : Parcelable.Creator<ActivationSuccess> {
		override fun createFromParcel(parcel: Parcel): ActivationSuccess {
			return ActivationSuccess(
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ActivationSuccess?> {
			return arrayOfNulls(size)
		}
	}

}
