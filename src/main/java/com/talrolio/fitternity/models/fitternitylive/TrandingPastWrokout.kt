/*
 * Holds a Gson-mapped block of workout entries, read from the JSON key workout_data, along with
 * title, text and button text, and moves it through an Android Parcel. The Parcel constructor
 * reads fields in the order writeToParcel writes them. The companion CREATOR's private reader
 * rebuilds the list by handing each present element to WorkoutData.CREATOR.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TrandingPastWrokout (
	@SerializedName("workout_data")
	val wrokoutsData : List<WorkoutData>?,
	@SerializedName("title")
	val title : String?,
	@SerializedName("text")
	val text : String?,
	@SerializedName("btn_text")
	val btnText : String?
	) : Parcelable {
		constructor(parcel: Parcel) : this(
				readWorkoutData(parcel),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()) {
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
				// List presence flag, size, then a presence flag before each element
				val wrokoutsData = this.wrokoutsData
				if (wrokoutsData == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						parcel.writeInt(wrokoutsData.size)
						for (data: WorkoutData? in wrokoutsData) {
								if (data == null) {
										parcel.writeInt(0)
										continue
								}
								parcel.writeInt(1)
								data.writeToParcel(parcel, flags)
						}
				}
				parcel.writeString(title)
				parcel.writeString(text)
				parcel.writeString(btnText)
		}

		override fun describeContents(): Int {
				return 0
		}

		companion object CREATOR : Parcelable.Creator<TrandingPastWrokout> {
				override fun createFromParcel(parcel: Parcel): TrandingPastWrokout {
						return TrandingPastWrokout(parcel)
				}

				override fun newArray(size: Int): Array<TrandingPastWrokout?> {
						return arrayOfNulls(size)
				}

				@Suppress("UNCHECKED_CAST")
				private fun readWorkoutData(parcel: Parcel): List<WorkoutData>? {
						// A leading 0 means the whole list was null; otherwise the next int is the
						// element count, e.g. 3 means three flag-and-element pairs follow.
						if (parcel.readInt() == 0) {
								return null
						}
						val size = parcel.readInt()
						val list = ArrayList<WorkoutData?>(size)
						for (i in 0 until size) {
								// Each element's own flag is read before its data, so a 0 yields a
								// null slot without consuming any WorkoutData bytes.
								list.add(if (parcel.readInt() == 0) null else WorkoutData.CREATOR.createFromParcel(parcel))
						}
						return list as List<WorkoutData>
				}
		}
}
