/*
 * Models a popup with a header, two sections, a separator and a key, read by Gson from the keys
 * shown. As a Parcelable it is written by writeToParcel, which hands each present section to
 * AddressPopupSectiondata, and rebuilt by CREATOR, which must read fields in the same order. A
 * field added on one side only shifts every later read.
 */
package com.talrolio.fitternity.models.success

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddressPopupModeel(

	@field:SerializedName("header")
	var header: AddressPopupSectiondata? = null,

	@field:SerializedName("first_section")
	var first_section: AddressPopupSectiondata? = null,

	@field:SerializedName("second_section")
	var second_section: AddressPopupSectiondata? = null,

	@field:SerializedName("seperator")
	var seperator: String? = null,

	@field:SerializedName("key")
	var key: String? = null
) : Parcelable{

	// Each nested section is written as a presence flag (0 = null, 1 = present) followed by its data
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val headerData = header
		if (headerData == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			headerData.writeToParcel(parcel, flags)
		}
		val firstSectionData = first_section
		if (firstSectionData == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			firstSectionData.writeToParcel(parcel, flags)
		}
		val secondSectionData = second_section
		if (secondSectionData == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			secondSectionData.writeToParcel(parcel, flags)
		}
		parcel.writeString(seperator)
		parcel.writeString(key)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AddressPopupModeel> {
		override fun createFromParcel(parcel: Parcel): AddressPopupModeel {
			// Constructor arguments are evaluated left to right, so each readInt consumes the flag
			// just before its own section, mirroring the write order of header, first_section,
			// second_section, then the two strings.
			return AddressPopupModeel(
					if (parcel.readInt() == 0) null else AddressPopupSectiondata.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else AddressPopupSectiondata.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else AddressPopupSectiondata.CREATOR.createFromParcel(parcel),
					parcel.readString(),
					parcel.readString())
		}

		/**
		 * Used by the framework to size typed arrays when unparceling.
		 */
		override fun newArray(size: Int): Array<AddressPopupModeel?> {
			return arrayOfNulls(size)
		}
	}
}
