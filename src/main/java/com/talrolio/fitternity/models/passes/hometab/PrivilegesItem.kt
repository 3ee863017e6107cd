/*
 * A privilege entry of four optional strings (image, logo, title and text), read from JSON through
 * Gson and nested inside Privileges parcels.
 */
package com.talrolio.fitternity.models.passes.hometab

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PrivilegesItem(

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("logo")
	val logo: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("text")
	val text: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Writes the four strings in declaration order with no count or flag; createFromParcel reads
	 * them back in that same order, so both must change together.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(image)
		dest.writeString(logo)
		dest.writeString(title)
		dest.writeString(text)

	}

	@SuppressLint("ParcelCreator")
	companion object CREATOR: Parcelable.Creator<PrivilegesItem> {
		override fun createFromParcel(parcel: Parcel): PrivilegesItem {
			return PrivilegesItem(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<PrivilegesItem?> {
			return arrayOfNulls(size)
		}

	}
}
