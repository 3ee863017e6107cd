/*
 * Holds a subscription section's display texts and colours plus its list of rate cards, mapped
 * from JSON by Gson and sent through Android Parcels by hand. Six strings are written and read in
 * declaration order. The list follows as a presence flag and, when present, its size and each
 * card's own parcel data.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CultVPSubscription(
        @SerializedName("header")
        var header: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("bg_color")
        var bg_color: String? = null,
        @SerializedName("header_color")
        var header_color: String? = null,
        @SerializedName("title_color")
        var title_color: String? = null,
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("ratecards")
        var ratecards: List<CultVPSubscriptionRatecards>? = null

) : Parcelable {
    /**
     * Rebuilds the list as a mutable list, reading one card per counted entry. A flag of 0
     * restores null, so an empty list (flag 1, size 0) and a missing one stay distinct.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                mutableListOf<CultVPSubscriptionRatecards>().apply {
                    repeat(parcel.readInt()) {
                        add(CultVPSubscriptionRatecards.CREATOR.createFromParcel(parcel))
                    }
                }
            }
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(title)
        parcel.writeString(bg_color)
        parcel.writeString(header_color)
        parcel.writeString(title_color)
        parcel.writeString(text)
        // This flag and count layout must match the constructor exactly. Otherwise every later
        // read in an enclosing parcel, such as CultVPServicesModel's, would be misaligned.
        if (ratecards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes first so the reader knows how many creator calls to make. For
            // example, two cards give 1, 2, card one's fields, then card two's fields.
            parcel.writeInt(ratecards!!.size)
            ratecards!!.forEach {
                it.writeToParcel(parcel, flags)

            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CultVPSubscription> {
        override fun createFromParcel(parcel: Parcel): CultVPSubscription {
            return CultVPSubscription(parcel)
        }

        override fun newArray(size: Int): Array<CultVPSubscription?> {
            return arrayOfNulls(size)
        }
    }
}
