/*
 * Holds offer filter styling (color, background, text) and a list of OfferFilterDataItem entries
 * parsed by Gson, and parcels it for Android. Unlike in AssuredFilter, both the list and each
 * element may be null, so writeToParcel puts a presence int before the list and before every item,
 * and createFromParcel reads the same sequence back before the two trailing strings.
 */
package com.talrolio.fitternity.models.search

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OfferFilter(
        @SerializedName("color")
        val color: String? = null,
        @SerializedName("data")
        val data: List<OfferFilterDataItem?>? = null,
        @SerializedName("background")
        val background: String? = null,
        @SerializedName("text")
        val text: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferFilter> = Creator()
    }

    class Creator : Parcelable.Creator<OfferFilter> {
        override fun createFromParcel(source: Parcel): OfferFilter {
            val color = source.readString()
            // A leading 0 marks a null list; each item carries its own null flag
            var data: ArrayList<OfferFilterDataItem?>? = null
            if (source.readInt() != 0) {
                val size = source.readInt()
                data = ArrayList(size)
                repeat(size) {
                    // A list [a, null] is read from 1, 2, 1, a's fields, 0; a 0 item flag yields
                    // null without calling the item creator.
                    data.add(if (source.readInt() == 0) null else OfferFilterDataItem.CREATOR.createFromParcel(source))
                }
            }
            val background = source.readString()
            val text = source.readString()
            return OfferFilter(color, data, background, text)
        }

        override fun newArray(size: Int): Array<OfferFilter?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(color)
        val list = data
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (item in list) {
                if (item == null) {
                    dest.writeInt(0)
                    // Skipping the item write for null keeps the stream aligned with the reader,
                    // which reads nothing more after a 0 flag.
                    continue
                }
                dest.writeInt(1)
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(background)
        dest.writeString(text)
    }
}
