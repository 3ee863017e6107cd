/*
 * Holds one trending entry, filled by Gson from the JSON keys named in the annotations, and lets
 * Android components pass it along as a Parcelable. writeToParcel writes the twelve fields in
 * declaration order, and the private Parcel constructor, reached through CREATOR, reads them back
 * in that same order. Both sequences must change together, or every later field is read from the
 * wrong slot.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FitExTrendingItem(

	@field:SerializedName("coverimage")
	val coverimage: String? = null,

	@field:SerializedName("commercial")
	val commercial: String? = null,

	@field:SerializedName("next_slot")
	val nextSlot: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("total_slots")
	val totalSlots: String? = null,

	@field:SerializedName("vendor_name")
	val vendorName: String? = null,

	@field:SerializedName("average_rating")
	val averageRating: Double? = null,

	@field:SerializedName("vendor_slug")
	val vendorSlug: String? = null,

	@field:SerializedName("slug")
	val slug: String? = null,

	@field:SerializedName("overlayimage")
	val overlayimage: String? = null,

	@field:SerializedName("session_type")
	var sessionType: String? = null,

	@field:SerializedName("service_type")
	var serviceType: String? = null

) : Parcelable {

	/**
	 * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which is where the
	 * framework looks when it rebuilds the object.
	 */
	companion object CREATOR : Parcelable.Creator<FitExTrendingItem> {
		override fun createFromParcel(parcel: Parcel): FitExTrendingItem {
			return FitExTrendingItem(parcel)
		}

		override fun newArray(size: Int): Array<FitExTrendingItem?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Arguments follow the write order exactly; the rating is read as a presence marker and is
	 * followed by a double only when that marker is non-zero.
	 */
	private constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(coverimage)
		parcel.writeString(commercial)
		parcel.writeString(nextSlot)
		parcel.writeString(name)
		parcel.writeString(totalSlots)
		parcel.writeString(vendorName)
		// Parcel has no nullable double, so a marker goes first: a null rating writes just 0,
		// while 4.5 writes 1 and then 4.5.
		if (averageRating == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(averageRating)
		}
		parcel.writeString(vendorSlug)
		parcel.writeString(slug)
		parcel.writeString(overlayimage)
		parcel.writeString(sessionType)
		parcel.writeString(serviceType)
	}

	/**
	 * No file descriptors are written, so there are no special contents to flag.
	 */
	override fun describeContents(): Int {
		return 0
	}
}
