/*
 * Holds a button's label, URL, header, subtitle, type and an optional list of Options, mapped from
 * JSON by Gson. The parcel holds four strings, then the options list, then type, and writeToParcel
 * and createFromParcel must keep that order.
 */
package com.talrolio.fitternity.models.notification.tenminutesbefore

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DidntGet(
	@SerializedName("text") val text: String? = null,
	@SerializedName("url") val url: String? = null,
	@SerializedName("header") val header: String? = null,
	@SerializedName("subtitle") val subTitle: String? = null,
	@SerializedName("options") val options: ArrayList<Options>? = null,
	@SerializedName("type") val type: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(text)
		parcel.writeString(url)
		parcel.writeString(header)
		parcel.writeString(subTitle)
		// The list is written as a presence flag, then its size, then each element. A null list
		// writes only 0, while an empty list writes 1 and then 0, so the two cases come back
		// distinct.
		if (options == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(options.size)
			options.forEach {
				it.writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(type)
	}

	companion object CREATOR : Parcelable.Creator<DidntGet> {
		override fun createFromParcel(parcel: Parcel): DidntGet {
			return DidntGet(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else {
					// The count comes from the parcel, so a stored size of 2 reads exactly two
					// Options records before type is read.
					val size = parcel.readInt()
					val list = ArrayList<Options>(size)
					repeat(size) {
						list.add(Options.CREATOR.createFromParcel(parcel))
					}
					list
				},
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<DidntGet?> {
			return arrayOfNulls(size)
		}
	}

}
