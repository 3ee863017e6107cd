/*
 * Models one titled section that carries an optional list of FitTvDataItem and an optional
 * CampaignStrip, filled by Gson and passed between components as a Parcelable. writeToParcel
 * writes three strings, then the list behind a presence flag and its size, then the campaign
 * behind its own flag. The private constructor reads the same sequence and hands each nested
 * object to that type's CREATOR.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FitTv(

		@field:SerializedName("title")
		var title: String? = null,

		@field:SerializedName("button_text")
		var buttonText: String? = null,

		@field:SerializedName("description")
		var description: String? = null,

		@field:SerializedName("data")
		var data: List<FitTvDataItem>? = null,

		@field:SerializedName("campaign")
		var campaign: CampaignStrip? = null

) : Parcelable {

	private constructor(source: Parcel) : this(
			source.readString(),
			source.readString(),
			source.readString(),
			// a leading flag marks whether the list was written, followed by its size and items
			if (source.readInt() == 0) null else {
				val size = source.readInt()
				val list = ArrayList<FitTvDataItem>(size)
				for (i in 0 until size) {
					list.add(FitTvDataItem.CREATOR.createFromParcel(source))
				}
				list
			},
			if (source.readInt() != 0) CampaignStrip.CREATOR.createFromParcel(source) else null
	)

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(title)
		dest.writeString(buttonText)
		dest.writeString(description)
		// Copying the var into a local lets the null check smart-cast it.
		val data = this.data
		if (data == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// Two items write 1, 2 and then each item's fields, while an empty list writes 1, 0
			// and comes back empty rather than null.
			dest.writeInt(data.size)
			for (item in data) {
				item.writeToParcel(dest, flags)
			}
		}
		val campaign = this.campaign
		if (campaign == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			campaign.writeToParcel(dest, flags)
		}
	}

	override fun describeContents()=0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FitTv> = object : Parcelable.Creator<FitTv> {
			override fun createFromParcel(source: Parcel): FitTv {
				return FitTv(source)
			}

			override fun newArray(size: Int): Array<FitTv?> {
				return arrayOfNulls(size)
			}
		}
	}
}
