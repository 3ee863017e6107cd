/*
 * Holds a Gson-mapped block of trainer entries with its title, text and button text, and lets it
 * travel through an Android Parcel. The Parcel constructor must read fields in the order
 * writeToParcel writes them: the list first, then title, text and btnText. The companion CREATOR
 * is the entry point the platform calls, and its private reader decodes the list layout that
 * writeToParcel produces.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class TrainersList (
	@SerializedName("trainers_data")
	val trainersData : List<Trainers>?,
	@SerializedName("title")
	val title : String?,
	@SerializedName("text")
	val text : String?,
	@SerializedName("btn_text")
	val btnText : String?
	) : Parcelable {
		/**
		 * Reads the list before the three strings because writeToParcel writes it first; swapping
		 * the order would misread every later field.
		 */
		constructor(parcel: Parcel) : this(
				readTrainersData(parcel),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()) {
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
				// List presence flag, size, then a presence flag before each element
				val trainersData = this.trainersData
				if (trainersData == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						parcel.writeInt(trainersData.size)
						// Example: a list of two entries with the second null writes 1, 2, 1, the
						// first entry's data, then 0.
						for (trainers: Trainers? in trainersData) {
								if (trainers == null) {
										parcel.writeInt(0)
										continue
								}
								parcel.writeInt(1)
								trainers.writeToParcel(parcel, flags)
						}
				}
				parcel.writeString(title)
				parcel.writeString(text)
				parcel.writeString(btnText)
		}

		override fun describeContents(): Int {
				return 0
		}

		companion object CREATOR : Parcelable.Creator<TrainersList> {
				override fun createFromParcel(parcel: Parcel): TrainersList {
						return TrainersList(parcel)
				}

				override fun newArray(size: Int): Array<TrainersList?> {
						return arrayOfNulls(size)
				}

				@Suppress("UNCHECKED_CAST")
				private fun readTrainersData(parcel: Parcel): List<Trainers>? {
						if (parcel.readInt() == 0) {
								return null
						}
						val size = parcel.readInt()
						val list = ArrayList<Trainers?>(size)
						for (i in 0 until size) {
								list.add(if (parcel.readInt() == 0) null else parcelableCreator<Trainers>().createFromParcel(parcel))
						}
						return list as List<Trainers>
				}
		}
}
