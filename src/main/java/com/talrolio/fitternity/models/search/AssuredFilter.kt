/*
 * Holds a titled group of CovidFilters entries read from JSON through Gson's SerializedName keys,
 * and passes it between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order: two strings, then a list
 * marker, the size and each item written by CovidFilters itself.
 */
package com.talrolio.fitternity.models.search

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AssuredFilter(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("onepass_title")
        var onepassTitle: String? = null,
        @SerializedName("data")
        var data: List<CovidFilters>? = null) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable unmarshalling
         * looks up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AssuredFilter> = Creator()
    }

    class Creator : Parcelable.Creator<AssuredFilter> {
        override fun createFromParcel(source: Parcel): AssuredFilter {
            val title = source.readString()
            val onepassTitle = source.readString()
            // A leading 0 marks a null list; otherwise the size and the items follow
            val data = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                ArrayList<CovidFilters>(size).apply {
                    // Each item reads its own fields in turn, so a list [a, b] is read from 1, 2,
                    // then a's fields, then b's.
                    repeat(size) { add(CovidFilters.CREATOR.createFromParcel(source)) }
                }
            }
            return AssuredFilter(title, onepassTitle, data)
        }

        override fun newArray(size: Int): Array<AssuredFilter?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(onepassTitle)
        val list = data
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(dest, flags)
            }
        }
    }
}
