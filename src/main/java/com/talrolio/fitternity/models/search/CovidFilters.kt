/*
 * Describes one selectable filter option, with its name, key, slug, texts and an optional multi
 * flag, mapped from JSON by Gson and passed between Android components as a Parcelable. Fields
 * travel in declaration order, so createFromParcel must read exactly what writeToParcel writes,
 * and AssuredFilter relies on this when it writes and reads its items inline.
 */
package com.talrolio.fitternity.models.search

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CovidFilters(
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("key")
        var key: String? = null,
        @SerializedName("slug")
        var slug: String? = null,
        @SerializedName("multi")
        var multi: Boolean? = null,
        @SerializedName("onepass_text")
        var onepassText: String? = null,
        @SerializedName("sub_text")
        var subText: String? = null,
        @SerializedName("desc")
        var desc: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CovidFilters> = Creator()
    }

    class Creator : Parcelable.Creator<CovidFilters> {
        override fun createFromParcel(source: Parcel): CovidFilters = CovidFilters(
                source.readString(),
                source.readString(),
                source.readString(),
                // A leading 0 marks a null flag; otherwise the value follows
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString()
        )

        override fun newArray(size: Int): Array<CovidFilters?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(key)
        dest.writeString(slug)
        // Copying the var into a local lets the compiler smart-cast it to Boolean after the null
        // check.
        val flag = multi
        if (flag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (flag) 1 else 0)
        }
        dest.writeString(onepassText)
        dest.writeString(subText)
        dest.writeString(desc)
    }
}
