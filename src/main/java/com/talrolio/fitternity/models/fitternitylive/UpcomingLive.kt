/*
 * Carries a Gson-mapped group of upcoming workouts with title, text and button text, and
 * serialises it through an Android Parcel using the same layout as TrandingPastWrokout: list
 * presence flag, size, per-element flags, then three strings. The constructor and writeToParcel
 * must stay in step field by field, since a Parcel holds no field names.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpcomingLive (
	@SerializedName("workout_data")
	val workoutData : List<WorkoutData>?,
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
				val workoutData = this.workoutData
				if (workoutData == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						parcel.writeInt(workoutData.size)
						for (data: WorkoutData? in workoutData) {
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

		/**
		 * Returns 0 because no field holds a file descriptor.
		 */
		override fun describeContents(): Int {
				return 0
		}

		/**
		 * The platform finds this companion by the name CREATOR to rebuild instances and to size
		 * typed arrays through newArray.
		 */
		companion object CREATOR : Parcelable.Creator<UpcomingLive> {
				override fun createFromParcel(parcel: Parcel): UpcomingLive {
						return UpcomingLive(parcel)
				}

				override fun newArray(size: Int): Array<UpcomingLive?> {
						return arrayOfNulls(size)
				}

				@Suppress("UNCHECKED_CAST")
				private fun readWorkoutData(parcel: Parcel): List<WorkoutData>? {
						if (parcel.readInt() == 0) {
								return null
						}
						val size = parcel.readInt()
						val list = ArrayList<WorkoutData?>(size)
						for (i in 0 until size) {
								list.add(if (parcel.readInt() == 0) null else WorkoutData.CREATOR.createFromParcel(parcel))
						}
						return list as List<WorkoutData>
				}
		}
}
