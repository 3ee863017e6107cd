/*
 * Holds one rate card entry that Gson fills from JSON, with each @SerializedName key mapped to a
 * nullable property, and passes it between Android components as a Parcelable. writeToParcel
 * writes the fields in constructor order, with a 0/1 marker before each nullable number or
 * boolean. CREATOR.createFromParcel reads them back in that same order, so adding, removing or
 * reordering a property must change both sides together. Nested FLiveRatecardFlags and Info values
 * are written inline by their own writeToParcel and rebuilt by their own CREATOR.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FLiveRatecardData(

	@field:SerializedName("_id")
	var id: String? = null,

	@field:SerializedName("ratecard_id")
	var ratecardId: Int? = null,

	@field:SerializedName("text")
	var text: String? = null,

	@field:SerializedName("price")
	var price: Int? = null,

	@field:SerializedName("max_retail_price")
	var maxRetailPrice: Int? = null,

	@field:SerializedName("duration")
	var duration: Int? = null,

	@field:SerializedName("duration_text")
	var durationText: String? = null,

	@field:SerializedName("status")
	var status: Int? = null,

	@field:SerializedName("flags")
	var flags: FLiveRatecardFlags? = null,

	@field:SerializedName("skip_share_detail")
	var skipShareDetail: Boolean? = null,

	@field:SerializedName("info")
	var info: Info? = null,

	@field:SerializedName("info1")
	var info1: Info? = null,

	@field:SerializedName("remark")
	var remark: Info? = null,

	@field:SerializedName("recommended")
	var recommended: Boolean? = null,

	@field:SerializedName("recommended_text")
	var recommendedText: String? = null,

	@field:SerializedName("is_complimentry")
	var isComplimentry: Boolean? = null
) : Parcelable {

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	// Nullable non-string values are preceded by a presence flag (0 = null, 1 = present).
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// writeString accepts null, so the three string fields need no marker and are read back
		// with plain readString calls.
		parcel.writeString(id)
		// Copying into a local lets the null check smart-cast, which a mutable property does not
		// allow. For example, ratecardId 12 writes 1 then 12, and null writes only 0.
		val ratecardId = this.ratecardId
		if (ratecardId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(ratecardId)
		}
		parcel.writeString(text)
		val price = this.price
		if (price == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(price)
		}
		val maxRetailPrice = this.maxRetailPrice
		if (maxRetailPrice == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(maxRetailPrice)
		}
		val duration = this.duration
		if (duration == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(duration)
		}
		parcel.writeString(durationText)
		val status = this.status
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(status)
		}
		// Inside this method the name flags means the Int parameter, so the property is read
		// through this.flags into a differently named local. The parameter is passed on unchanged
		// to the nested writers.
		val ratecardFlags = this.flags
		if (ratecardFlags == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			ratecardFlags.writeToParcel(parcel, flags)
		}
		val skipShareDetail = this.skipShareDetail
		if (skipShareDetail == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// A boolean goes as one int after its marker, with true as 1 and false as 0.
			// createFromParcel turns any non-zero value back into true.
			parcel.writeInt(if (skipShareDetail) 1 else 0)
		}
		val info = this.info
		if (info == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			info.writeToParcel(parcel, flags)
		}
		val info1 = this.info1
		if (info1 == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			info1.writeToParcel(parcel, flags)
		}
		val remark = this.remark
		if (remark == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			remark.writeToParcel(parcel, flags)
		}
		val recommended = this.recommended
		if (recommended == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (recommended) 1 else 0)
		}
		parcel.writeString(recommendedText)
		val isComplimentry = this.isComplimentry
		if (isComplimentry == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isComplimentry) 1 else 0)
		}
	}

	companion object CREATOR : Parcelable.Creator<FLiveRatecardData> {
		override fun createFromParcel(parcel: Parcel): FLiveRatecardData {
			// The arguments are positional and Kotlin evaluates them left to right, so each marker
			// readInt runs before its value read. The sequence matches writeToParcel step for
			// step, and a mismatch would shift every later field.
			return FLiveRatecardData(
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else FLiveRatecardFlags.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					if (parcel.readInt() == 0) null else Info.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else Info.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else Info.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt() != 0)
		}

		/**
		 * Returns an array of the requested size with every slot null, ready for elements to be
		 * filled in.
		 */
		override fun newArray(size: Int): Array<FLiveRatecardData?> {
			return arrayOfNulls(size)
		}
	}
}
