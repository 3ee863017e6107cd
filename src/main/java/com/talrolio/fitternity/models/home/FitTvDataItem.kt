/*
 * Holds one item record whose fields Gson fills from the JSON keys named in each SerializedName,
 * and lets it travel between Android components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel must stay in step field by field, in the same order and with the same
 * flag for each nullable Int. Adding or moving a field on one side only leaves the reader
 * misaligned for every field after it.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FitTvDataItem(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("trainer")
    var trainer: String? = null,
    @SerializedName("duration")
    var duration: Int? = null,
    @SerializedName("difficulty_level")
    var difficultyLevel: Int? = null,
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("slug")
    var slug: String? = null
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android framework
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FitTvDataItem> = object : Parcelable.Creator<FitTvDataItem> {

            // Nullable ints are preceded by a presence flag (0 = null, 1 = value follows)
            override fun createFromParcel(parcel: Parcel) = FitTvDataItem(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString()
            )

            // Returns a nullable array of the given size, as Parcelable.Creator requires.
            override fun newArray(size: Int) = arrayOfNulls<FitTvDataItem?>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The elvis branch runs only when id is null, because the let block ends in writeInt,
        // which returns Unit rather than null; so 7 is written as 1 then 7, and null as a single
        // 0.
        id?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        dest.writeString(image)
        dest.writeString(title)
        dest.writeString(trainer)

        duration?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        difficultyLevel?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        dest.writeString(category)
        dest.writeString(slug)

    }
}
