/*
 * Request holds a trainer slug and a category slug parsed by Gson, and it is parcelled as two
 * strings that are written and read in the same order.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Request(@SerializedName("trainer_slug")
                   val trainerSlug: String?,
                   @SerializedName("category_slug")
                   val categorySlug: String?) : Parcelable
{
	// The constructor reads trainerSlug and then categorySlug, matching the write order, so
	// swapping either side would swap the two values.
	private constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int)
	{
		parcel.writeString(trainerSlug)
		parcel.writeString(categorySlug)
	}

	companion object CREATOR : Parcelable.Creator<Request>
	{
		override fun createFromParcel(parcel: Parcel): Request
		{
			return Request(parcel)
		}

		override fun newArray(size: Int): Array<Request?>
		{
			return arrayOfNulls(size)
		}
	}
}
