/*
 * Holds the strings, two nested UpgradeButton objects and two ratios that Gson reads into an
 * upgrade payload. The payload can move as a Parcel or through Java Serializable. The Parcel
 * writer and reader must agree in order. Each nested button is written inline after a flag, and
 * the reader calls UpgradeButton.CREATOR on the same parcel.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FitsquadUpgrade(

		@field:SerializedName("background_image")
		val backgroundImage: String? = null,

		@field:SerializedName("image")
		val image: String? = null,

		@field:SerializedName("continue_button")
		val continueButton: UpgradeButton? = null,

		@field:SerializedName("text_home")
		val textHome: String? = null,

		@field:SerializedName("side_logo_image")
		val sideLogoImage: String? = null,

		@field:SerializedName("header")
		val header: String? = null,

		@field:SerializedName("logo")
		val logo: String? = null,

		@field:SerializedName("text")
		val text: String? = null,

		@field:SerializedName("title")
		val title: String? = null,

		@field:SerializedName("upgrade_button")
		val upgradeButton: UpgradeButton? = null,

		@field:SerializedName("ratio")
		val ratio: Double? = null,

		@field:SerializedName("reward_image")
		val rewardGridImage: String? = null,

		@field:SerializedName("reward_ratio")
		val rewardGridImageRatio: Double = 1.0

) : Parcelable, Serializable {

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FitsquadUpgrade> = object : Parcelable.Creator<FitsquadUpgrade> {

			// Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
			override fun createFromParcel(parcel: Parcel) = FitsquadUpgrade(
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }?.let { UpgradeButton.CREATOR.createFromParcel(parcel) },
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }?.let { UpgradeButton.CREATOR.createFromParcel(parcel) },
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
				parcel.readString(),
				parcel.readDouble()
			)

			override fun newArray(size: Int) = arrayOfNulls<FitsquadUpgrade?>(size)
		}
	}

	/**
	 * Fields are written in constructor order, so createFromParcel can pass each read value
	 * positionally.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(backgroundImage)
		dest.writeString(image)
		// The button's own fields follow its flag in the same parcel, so a mismatch between its
		// writer and its CREATOR shifts every later read.
		continueButton?.let {
			dest.writeInt(1)
			it.writeToParcel(dest, flags)
		} ?: dest.writeInt(0)
		dest.writeString(textHome)
		dest.writeString(sideLogoImage)
		dest.writeString(header)
		dest.writeString(logo)
		dest.writeString(text)
		dest.writeString(title)
		upgradeButton?.let {
			dest.writeInt(1)
			it.writeToParcel(dest, flags)
		} ?: dest.writeInt(0)
		// ratio is nullable and gets a flag, so 1.5 is written as 1 then 1.5; rewardGridImageRatio
		// is non-null and is written bare.
		ratio?.let {
			dest.writeInt(1)
			dest.writeDouble(it)
		} ?: dest.writeInt(0)
		dest.writeString(rewardGridImage)
		dest.writeDouble(rewardGridImageRatio)
	}

}
