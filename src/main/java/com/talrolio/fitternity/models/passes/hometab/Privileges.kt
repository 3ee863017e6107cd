/*
 * Groups privilege items into large, medium and small lists under a header and a more-text line,
 * filled from JSON through Gson and passed as a Parcelable. writeToParcel and createFromParcel
 * must walk the fields in the same order (header, the three lists, then moreText), since a Parcel
 * carries no field names and any drift shifts every later read.
 */
package com.talrolio.fitternity.models.passes.hometab

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Privileges(

	@field:SerializedName("header")
	val header: String? = null,

	@field:SerializedName("large")
	val largeItem: List<PrivilegesItem>? = null,

	@field:SerializedName("medium")
	val mediumItem: List<PrivilegesItem>? = null,

	@field:SerializedName("small")
	val smallItem: List<PrivilegesItem>? = null,

	@field:SerializedName("more_text")
	val moreText: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(header)
		// A 0 or 1 flag comes before each list so a null list reads back as null and an empty one
		// as empty: a null list writes just 0, an empty list writes 1 then 0.
		if (largeItem == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(largeItem?.size ?: 0)
			largeItem?.forEach {
				// Items are written inline with no type marker, so the reader must rebuild them
				// with PrivilegesItem.createFromParcel.
				it.writeToParcel(dest, flags)
			}
		}
		if (mediumItem == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(mediumItem?.size ?: 0)
			mediumItem?.forEach {
				it.writeToParcel(dest, flags)
			}
		}
		if (smallItem == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(smallItem?.size ?: 0)
			smallItem?.forEach {
				it.writeToParcel(dest, flags)
			}
		}
		dest.writeString(moreText)
	}

	@SuppressLint("ParcelCreator")
	companion object CREATOR : Parcelable.Creator<Privileges> {
		override fun createFromParcel(parcel: Parcel): Privileges {
			return Privileges(
					parcel.readString(),
					parcel.let {
						if (it.readInt() == 0)
							null
						else {
							val size = it.readInt()
							ArrayList<PrivilegesItem>(size).apply {
								// With size 0 the range 0..-1 is empty and no item is read; with
								// size 2, items 0 and 1 are read.
								for (i in 0..size-1) {
									add(PrivilegesItem.createFromParcel(parcel))
								}
							}
						}
					},
					parcel.let {
						if (it.readInt() == 0)
							null
						else {
							val size = it.readInt()
							ArrayList<PrivilegesItem>(size).apply {
								for (i in 0..size-1) {
									add(PrivilegesItem.createFromParcel(parcel))
								}
							}
						}
					},
					parcel.let {
						if (it.readInt() == 0)
							null
						else {
							val size = it.readInt()
							ArrayList<PrivilegesItem>(size).apply {
								for (i in 0..size-1) {
									add(PrivilegesItem.createFromParcel(parcel))
								}
							}
						}
					},
					parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<Privileges?> {
			return arrayOfNulls(size)
		}

	}

}
