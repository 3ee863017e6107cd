/*
 * Holds a precautions section that Gson maps from JSON keys, and makes it Parcelable for passing
 * between Android components. writeToParcel writes three strings, then the details list as a flag,
 * a size and the items, then an optional know-more object behind its own flag. createFromParcel
 * consumes the same sequence in the same order, delegating each nested record to its type's
 * CREATOR.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CovidPrecautions(
    @SerializedName("title") var title: String? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("details") var details: List<CovidPrecautionsDetails>? = null,
    @SerializedName("know_more") var knowMore: CovidePrecautionsKnowMore? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(image)
        // presence flag, then size and each item
        val list = details
        // Flag 0 marks a missing list, so the reader returns null rather than an empty list; an
        // empty list writes 1 and then size 0.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                // Items are written back to back without separators, so the reader depends on the
                // size written above to know how many to read.
                item.writeToParcel(parcel, flags)
            }
        }
        val more = knowMore
        if (more == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            more.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CovidPrecautions> {
        override fun createFromParcel(parcel: Parcel): CovidPrecautions {
            val title = parcel.readString()
            val text = parcel.readString()
            val image = parcel.readString()
            // Must match the writer's order exactly; reading flag 1 and size 3 means three
            // CovidPrecautionsDetails records follow before the know-more flag.
            val details: List<CovidPrecautionsDetails>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CovidPrecautionsDetails>(size)
                var i = 0
                while (i != size) {
                    list.add(CovidPrecautionsDetails.CREATOR.createFromParcel(parcel))
                    i++
                }
                list
            }
            // A non-zero flag means a know-more record follows immediately; 0 means nothing
            // follows and the field stays null.
            val knowMore = if (parcel.readInt() != 0) {
                CovidePrecautionsKnowMore.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return CovidPrecautions(title, text, image, details, knowMore)
        }

        override fun newArray(size: Int): Array<CovidPrecautions?> {
            return arrayOfNulls(size)
        }
    }
}
