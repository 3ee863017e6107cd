/*
 * Carries the data for a pass screen: image values, texts, two PassesItem values, a footer, a
 * campaign strip and a no-data object, filled from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor walk the eleven fields in
 * declaration order. Strings are written directly, and each nested object is preceded by a
 * presence int. Adding or reordering a field means changing both methods the same way.
 */
package com.talrolio.fitternity.models.home.onepasspre

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.home.CampaignStrip
import com.talrolio.fitternity.models.home.NoData
import com.google.gson.annotations.SerializedName

data class OnepassPre(
	@SerializedName("header_img") val headerImg: String? = null,
	@SerializedName("header_new_img") val headerNewImg: String? = null,
	@SerializedName("passes") val passes: PassesItem? = null,
	@SerializedName("footer") val footer: Footer? = null,
	@SerializedName("image") val logo: String? = null,
	@SerializedName("text") val text: String? = null,
	@SerializedName("header_sub_text") val headerSubText: String? = null,
	@SerializedName("onepass_virtual") var onepassVirtual: PassesItem? = null,
	@SerializedName("button_text") var buttonText: String? = null,
	@SerializedName("campaign") var campaign: CampaignStrip? = null,
	@SerializedName("nodata") var noData: NoData? = null
):Parcelable {

	/**
	 * Each read fills the primary-constructor parameter at the same position, so this list must
	 * keep the order of both the declaration and writeToParcel. Skipping one flag read would shift
	 * every later value.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else PassesItem.CREATOR.createFromParcel(parcel),
			if (parcel.readInt() == 0) null else Footer.CREATOR.createFromParcel(parcel),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else PassesItem.CREATOR.createFromParcel(parcel),
			parcel.readString(),
			if (parcel.readInt() == 0) null else CampaignStrip.CREATOR.createFromParcel(parcel),
			if (parcel.readInt() == 0) null else NoData.CREATOR.createFromParcel(parcel)) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nullable values are preceded by a presence flag (0 = null, 1 = present)
		parcel.writeString(headerImg)
		parcel.writeString(headerNewImg)
		val passes = this.passes
		if (passes == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			passes.writeToParcel(parcel, flags)
		}
		val footer = this.footer
		if (footer == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			footer.writeToParcel(parcel, flags)
		}
		// The "image" JSON value is held as logo and written here, between footer and text, to
		// match its position in the constructor.
		parcel.writeString(logo)
		parcel.writeString(text)
		parcel.writeString(headerSubText)
		val onepassVirtual = this.onepassVirtual
		if (onepassVirtual == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			onepassVirtual.writeToParcel(parcel, flags)
		}
		parcel.writeString(buttonText)
		val campaign = this.campaign
		if (campaign == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			campaign.writeToParcel(parcel, flags)
		}
		val noData = this.noData
		if (noData == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			noData.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android looks up this creator when it rebuilds OnepassPre from a Parcel. newArray returns an
	 * array of nulls with the requested length.
	 */
	companion object CREATOR : Parcelable.Creator<OnepassPre> {
		override fun createFromParcel(parcel: Parcel): OnepassPre {
			return OnepassPre(parcel)
		}

		override fun newArray(size: Int): Array<OnepassPre?> {
			return arrayOfNulls(size)
		}
	}

}
