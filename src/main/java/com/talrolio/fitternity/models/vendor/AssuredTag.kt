/*
 * Holds an assured tag's title, image and info URL from Gson, and writes and reads them through a
 * Parcel in that same order.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AssuredTag(@SerializedName("title")
					  var title: String? = null,
					  @SerializedName("image")
					  var image: String? = null,
					  @SerializedName("info_url")
					  var infoUrl: String? = null) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(title)
		writeString(image)
		writeString(infoUrl)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AssuredTag> = object : Parcelable.Creator<AssuredTag> {
			override fun createFromParcel(source: Parcel) = with(source) {
				AssuredTag(
						readString(),
						readString(),
						readString()
				)
			}

			override fun newArray(size: Int) = arrayOfNulls<AssuredTag?>(size)
		}
	}
}
