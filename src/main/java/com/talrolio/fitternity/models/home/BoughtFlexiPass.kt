/*
 * Holds a purchased pass as read from JSON by Gson: four optional BoughtPassStats blocks for
 * swimming, sessions, booking and validity, plus header, footer, pass type, button text and an
 * upgrade flag. The class also travels through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order. Each nullable stats
 * block is written as an int marker, optionally followed by its body.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BoughtFlexiPass(
		@SerializedName("swimming") val swimming: BoughtPassStats? = null,
		@SerializedName("sessions") val sessions: BoughtPassStats? = null,
		@SerializedName("booking") val booking: BoughtPassStats? = null,
		@SerializedName("passtype") val passtype: String? = null,
		@SerializedName("footer") val footer: String? = null,
		@SerializedName("header") val header: String? = null,
		@SerializedName("isUpgrade") val isUpgrade: Boolean = false,
		@SerializedName("button_text") val buttonText: String? = null,
		@SerializedName("validity") val validity: BoughtPassStats? = null) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Marker 0 means the block is absent and nothing follows. Marker 1 means a BoughtPassStats
		// body follows, and the Creator reads it with BoughtPassStats.CREATOR.
		if (swimming == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			swimming.writeToParcel(dest, flags)
		}
		if (sessions == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			sessions.writeToParcel(dest, flags)
		}
		if (booking == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			booking.writeToParcel(dest, flags)
		}
		// Parcel.writeString accepts null, so the nullable strings need no marker.
		dest.writeString(passtype)
		dest.writeString(footer)
		dest.writeString(header)
		// The Boolean is stored as an int. The Creator reads it back as != 0, so false→0→false and
		// true→1→true.
		dest.writeInt((if (isUpgrade) 1 else 0))
		dest.writeString(buttonText)
		if (validity == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			validity.writeToParcel(dest, flags)
		}
	}

	class Creator : Parcelable.Creator<BoughtFlexiPass> {
		/**
		 * Reads must mirror writeToParcel exactly: three stats blocks, three strings, the upgrade
		 * int, button text, then validity. A mismatch shifts every later read.
		 */
		override fun createFromParcel(source: Parcel): BoughtFlexiPass = BoughtFlexiPass(
				source.readInt().let { if (it == 0) null else BoughtPassStats.CREATOR.createFromParcel(source) },
				source.readInt().let { if (it == 0) null else BoughtPassStats.CREATOR.createFromParcel(source) },
				source.readInt().let { if (it == 0) null else BoughtPassStats.CREATOR.createFromParcel(source) },
				source.readString(),
				source.readString(),
				source.readString(),
				source.readInt() != 0,
				source.readString(),
				source.readInt().let { if (it == 0) null else BoughtPassStats.CREATOR.createFromParcel(source) }
		)

		override fun newArray(size: Int): Array<BoughtFlexiPass?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BoughtFlexiPass> = Creator()
	}
}
