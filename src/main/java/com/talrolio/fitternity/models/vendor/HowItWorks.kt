/*
 * Holds a header, a text and an optional list of PopupDataItem that Gson fills from JSON. It
 * parcels the list by hand as a presence marker, then a count, then each item's own fields.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HowItWorks(
    @SerializedName("data") val data: List<PopupDataItem>? = null,
    @SerializedName("header") val header: String? = null,
    @SerializedName("text") val text: String? = null
) : Parcelable {
    /**
     * A null list reads only the 0 marker, while a count of 0 gives an empty list, because the
     * range 1..0 adds nothing.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if(it == 0) null else {
                // A non-zero marker is followed by the item count
                parcel.readInt().let { size ->
                    ArrayList<PopupDataItem>(size).apply {
                        (1..size).forEach { _ -> add(PopupDataItem.CREATOR.createFromParcel(parcel))}
                    }
                }
            }
        },
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * For a two-item list this writes 1, then 2, then the fields of each item in list order, and
     * only then the header and text.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { parcel.run { it.writeToParcel(this, flags) } }
        } ?: parcel.writeInt(0)
        parcel.writeString(header)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HowItWorks> {
        override fun createFromParcel(parcel: Parcel): HowItWorks {
            return HowItWorks(parcel)
        }

        override fun newArray(size: Int): Array<HowItWorks?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HowItWorks> = Creator()
    }
}
