/*
 * Pairs a header with an optional list of DataItem entries, parsed by Gson and carried through a
 * Parcel. The parcel holds the header, a presence flag, then the count and each item's own data,
 * read back in that order.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class WhyLiveClass(

	@field:SerializedName("header")
	val header: String? = null,

	@field:SerializedName("data")
	val data: List<DataItem>? = null

) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(header)
		// A presence flag, then the size and each item
		val data = this.data
		// Null writes only flag 0, so an empty list (flag 1, size 0) comes back empty rather than
		// null.
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(data.size)
			for (item in data) {
				item.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<WhyLiveClass> {
		override fun createFromParcel(parcel: Parcel): WhyLiveClass {
			val header = parcel.readString()
			val list: ArrayList<DataItem>?
			if (parcel.readInt() == 0) {
				list = null
			} else {
				val size = parcel.readInt()
				list = ArrayList(size)
				for (i in 0 until size) {
					// Each item is read through DataItem.CREATOR, so DataItem's own write and read
					// order must match.
					list.add(DataItem.CREATOR.createFromParcel(parcel))
				}
			}
			return WhyLiveClass(header, list)
		}

		override fun newArray(size: Int): Array<WhyLiveClass?> {
			return arrayOfNulls(size)
		}
	}
}
