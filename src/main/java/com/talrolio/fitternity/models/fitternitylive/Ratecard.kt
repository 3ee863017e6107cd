/*
 * Ratecard is a data model filled from JSON by Gson through the SerializedName keys, and it is
 * passed between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and the private constructor reads them back in that same order. Each nullable Int,
 * Boolean or Info is preceded by an int flag that is 0 for null and 1 for present. Any change to
 * the order on one side must be mirrored on the other, or every later field is read from the wrong
 * position.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Ratecard(@SerializedName("_id")
                    val id: String?,
                    @SerializedName("ratecard_id")
                    val ratecardId: Int?,
                    @SerializedName("name")
                    val name: String?,
                    @SerializedName("text")
                    val text: String?,
                    @SerializedName("description")
                    val description: String?,
                    @SerializedName("price")
                    val price: Int?,
                    @SerializedName("max_retail_price")
                    val maxRetailPrice: Int?,
                    @SerializedName("duration")
                    val duration: Int?,
                    @SerializedName("duration_text")
                    val durationText: String?,
                    @SerializedName("status")
                    val status: String?,
                    @SerializedName("complementary")
                    val complementary: Boolean?,
                    @SerializedName("info")
                    val info: Info?,
                    @SerializedName("created_at")
                    val createdAt: String?,
                    @SerializedName("updated_at")
                    val updatedAt: String?,
                    @SerializedName("recommended")
                    val recommended: Boolean?,
                    @SerializedName("recommended_text")
                    val recommendedText: String?) : Parcelable
{
	// Kotlin evaluates the arguments left to right, so the reads happen in the exact order
	// writeToParcel writes. A Boolean takes two ints, a presence flag and then 1 for true or 0 for
	// false. For example, complementary = false is written as 1, 0 and reads back as false, while
	// null is written as 0 alone and reads back as null.
	private constructor(parcel: Parcel) : this(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else if (parcel.readInt() == 0) false else true, if (parcel.readInt() == 0) null else Info.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else if (parcel.readInt() == 0) false else true, parcel.readString())

	// Returning 0 declares that the parcel carries no special objects such as file descriptors.
	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int)
	{
		parcel.writeString(id)
		// A nullable Int is written as a flag followed by the value. For example, ratecardId = 42
		// is written as 1, 42, and null is written as 0 alone, so the constructor must skip the
		// second read when it sees 0.
		if (ratecardId == null)
		{
			parcel.writeInt(0)
		} else
		{
			parcel.writeInt(1)
			parcel.writeInt(ratecardId)
		}
		parcel.writeString(name)
		parcel.writeString(text)
		parcel.writeString(description)
		if (price == null)
		{
			parcel.writeInt(0)
		} else
		{
			parcel.writeInt(1)
			parcel.writeInt(price)
		}
		if (maxRetailPrice == null)
		{
			parcel.writeInt(0)
		} else
		{
			parcel.writeInt(1)
			parcel.writeInt(maxRetailPrice)
		}
		if (duration == null)
		{
			parcel.writeInt(0)
		} else
		{
			parcel.writeInt(1)
			parcel.writeInt(duration)
		}
		parcel.writeString(durationText)
		parcel.writeString(status)
		if (complementary == null)
		{
			parcel.writeInt(0)
		} else
		{
			parcel.writeInt(1)
			parcel.writeInt(if (complementary) 1 else 0)
		}
		// Info is written inline with its own writeToParcel right after the flag, so the
		// constructor reads it back through Info.CREATOR at the same position. The flags argument
		// is passed through unchanged.
		if (info == null)
		{
			parcel.writeInt(0)
		} else
		{
			parcel.writeInt(1)
			info.writeToParcel(parcel, flags)
		}
		parcel.writeString(createdAt)
		parcel.writeString(updatedAt)
		if (recommended == null)
		{
			parcel.writeInt(0)
		} else
		{
			parcel.writeInt(1)
			parcel.writeInt(if (recommended) 1 else 0)
		}
		// recommendedText is written last, and the constructor likewise reads it last.
		parcel.writeString(recommendedText)
	}

	// Android looks up a static field named CREATOR to rebuild Parcelable objects, and a companion
	// object with that name provides it.
	companion object CREATOR : Parcelable.Creator<Ratecard>
	{
		override fun createFromParcel(parcel: Parcel): Ratecard
		{
			return Ratecard(parcel)
		}

		override fun newArray(size: Int): Array<Ratecard?>
		{
			// Returns an array of nulls that the caller is expected to fill.
			return arrayOfNulls(size)
		}
	}
}
