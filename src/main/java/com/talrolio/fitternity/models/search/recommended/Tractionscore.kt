/*
 * Holds per-category traction scores for a search recommendation, filled by Gson from JSON keys
 * such as "cross-functional-training", and passes them between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must agree on field order and encoding: six
 * flag-then-value pairs in constructor order, with overall as an int and the rest as doubles.
 */
package com.talrolio.fitternity.models.search.recommended

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Tractionscore(

	@field:SerializedName("cross-functional-training")
	val crossFunctionalTraining: Double? = null,

	@field:SerializedName("gyms")
	val gyms: Double? = null,

	@field:SerializedName("yoga")
	val yoga: Double? = null,

	@field:SerializedName("overall")
	val overall: Int? = null,

	@field:SerializedName("spinning")
	val spinning: Double? = null,

	@field:SerializedName("zumba")
	val zumba: Double? = null
) : Parcelable {

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	override fun describeContents(): Int = 0

	// Each nullable value is written as a presence flag followed by the value itself
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (crossFunctionalTraining == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(crossFunctionalTraining)
		}
		if (gyms == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(gyms)
		}
		if (yoga == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(yoga)
		}
		// overall is an Int, so it is written with writeInt, and the reader must use readInt here
		// or every later field would be read from the wrong bytes.
		if (overall == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(overall)
		}
		if (spinning == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(spinning)
		}
		if (zumba == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(zumba)
		}
	}

	class Creator : Parcelable.Creator<Tractionscore> {

		/**
		 * Arguments are read in constructor order, each flag consumed before its value; for
		 * example flags 1 then 0 give crossFunctionalTraining a value and leave gyms null.
		 */
		override fun createFromParcel(parcel: Parcel) = Tractionscore(
				if (parcel.readInt() == 0) null else parcel.readDouble(),
						if (parcel.readInt() == 0) null else parcel.readDouble(),
						if (parcel.readInt() == 0) null else parcel.readDouble(),
						if (parcel.readInt() == 0) null else parcel.readInt(),
						if (parcel.readInt() == 0) null else parcel.readDouble(),
						if (parcel.readInt() == 0) null else parcel.readDouble())

		override fun newArray(size: Int): Array<Tractionscore?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Tractionscore> = Creator()
	}
}
