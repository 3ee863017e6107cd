/*
 * RestOf pairs a title with a list of WorkoutData, filled from JSON by Gson and passed around as a
 * Parcelable. The title is written first, and the list follows with a presence flag, the size, and
 * a flag before each element's own parcel data. readData reverses this after the title has been
 * read.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class RestOf(@SerializedName("title")
                  val title: String?,
                  @SerializedName("data")
                  val data: List<WorkoutData?>?) : Parcelable
{
	// The title is read before the list, which is the opposite order to Ratecards, and this must
	// match writeToParcel here.
	private constructor(parcel: Parcel) : this(parcel.readString(), readData(parcel))

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int)
	{
		parcel.writeString(title)
		// A null list writes 0 alone, while an empty list writes 1, 0, so null and empty stay
		// distinct after a round trip.
		if (data == null)
		{
			parcel.writeInt(0)
		} else
		{
			parcel.writeInt(1)
			parcel.writeInt(data.size)
			for (workoutData in data)
			{
				if (workoutData == null)
				{
					parcel.writeInt(0)
				} else
				{
					parcel.writeInt(1)
					// Each element writes its own fields inline, and WorkoutData.CREATOR must read
					// exactly that many values back.
					workoutData.writeToParcel(parcel, flags)
				}
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<RestOf>
	{
		override fun createFromParcel(parcel: Parcel): RestOf
		{
			return RestOf(parcel)
		}

		override fun newArray(size: Int): Array<RestOf?>
		{
			return arrayOfNulls(size)
		}

		// Reads the list as written by writeToParcel: a presence flag, the size, then a flag per element
		private fun readData(parcel: Parcel): List<WorkoutData?>?
		{
			if (parcel.readInt() == 0)
			{
				return null
			}
			val size = parcel.readInt()
			val list = ArrayList<WorkoutData?>(size)
			for (i in 0 until size)
			{
				// A 0 flag stores null in that slot and reads nothing more for it.
				list.add(if (parcel.readInt() == 0) null else WorkoutData.CREATOR.createFromParcel(parcel))
			}
			return list
		}
	}
}
