/*
 * Ratecards groups a list of Ratecard entries with a title and text, filled from JSON by Gson and
 * passed around as a Parcelable. The list is written first, as a presence flag, the size, and then
 * a flag plus the Ratecard's own parcel data for each element. readRatecardData reverses these
 * steps before title and text are read.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Ratecards(@SerializedName("ratecard_data")
                     val ratecardData: List<Ratecard?>?,
                     @SerializedName("title")
                     val title: String?,
                     @SerializedName("text")
                     val text: String?) : Parcelable
{
	// readRatecardData must run first because writeToParcel writes the list before the two
	// strings.
	private constructor(parcel: Parcel) : this(readRatecardData(parcel), parcel.readString(), parcel.readString())

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int)
	{
		// A null list writes only 0, while an empty list writes 1, 0, so the two read back as
		// different values. For example, [r, null] is written as 1, 2, 1, r's fields, 0.
		if (ratecardData == null)
		{
			parcel.writeInt(0)
		} else
		{
			parcel.writeInt(1)
			parcel.writeInt(ratecardData.size)
			for (ratecard in ratecardData)
			{
				if (ratecard == null)
				{
					parcel.writeInt(0)
				} else
				{
					parcel.writeInt(1)
					ratecard.writeToParcel(parcel, flags)
				}
			}
		}
		parcel.writeString(title)
		parcel.writeString(text)
	}

	companion object CREATOR : Parcelable.Creator<Ratecards>
	{
		override fun createFromParcel(parcel: Parcel): Ratecards
		{
			return Ratecards(parcel)
		}

		override fun newArray(size: Int): Array<Ratecards?>
		{
			return arrayOfNulls(size)
		}

		// Reads the list as written by writeToParcel: a presence flag, the size, then a flag per element
		private fun readRatecardData(parcel: Parcel): List<Ratecard?>?
		{
			if (parcel.readInt() == 0)
			{
				return null
			}
			val size = parcel.readInt()
			val list = ArrayList<Ratecard?>(size)
			for (i in 0 until size)
			{
				// A 0 flag leaves a null slot in the list, so null elements keep their positions.
				list.add(if (parcel.readInt() == 0) null else Ratecard.CREATOR.createFromParcel(parcel))
			}
			return list
		}
	}
}
