/*
 * Holds a dashboard block with two headers and their colours, a subtitle, a button label, banner
 * scroll settings and a list of DashboardOnePassListData items, which Gson fills from the JSON
 * keys named in SerializedName. To be Parcelable, writeToParcel writes the fields in a fixed
 * order, and the private Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Each nullable non-string value is preceded by an int flag (0 for null, 1 for present), so
 * a null survives the round trip.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DashboardOnePassData(

        @SerializedName("header1")
        var header1: String? = null,

        @SerializedName("header1_color")
        var header1Color: String? = null,

        @SerializedName("header2")
        var header2: String? = null,

        @SerializedName("header2_color")
        var header2Color: String? = null,

        @SerializedName("subtitle")
        var subtitle: String? = null,

        @SerializedName("btn_text")
        var btnText: String? = null,

        @SerializedName("banners_autoScroll")
        var bannersAutoScroll: Boolean? = null,

        @SerializedName("banner_scroll_duration")
        var bannerScrollDuration: Int? = null,

        @SerializedName("data")
        var data: List<DashboardOnePassListData>? = null) : Parcelable {
    /**
     * Reads must follow writeToParcel field for field, because swapping any two reads shifts every
     * later value.
     */
    private constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt().let { it ->
                if (it == 0) {
                    null
                } else {
                    // The flag was nonzero, so a second int follows holding the Boolean as 1 or 0;
                    // for example, flag 1 followed by 0 gives false.
                    source.readInt() != 0
                }
            },
            source.readInt().let {
                if (it == 0) {
                    null
                } else {
                    source.readInt()
                }
            },
            source.readInt().let {
                if (it == 0) {
                    null
                } else {
                    // The size comes before the items: a two-item list is written as 1, 2 and then
                    // both items, so size is 2 and two items are read.
                    val size = source.readInt()
                    java.util.ArrayList<com.talrolio.fitternity.models.home.DashboardOnePassListData>(size).apply {
                        repeat(size) {
                            // Each item is read by the item class's own creator, which must
                            // consume exactly what that item's writeToParcel wrote.
                            add(com.talrolio.fitternity.models.home.DashboardOnePassListData.CREATOR.createFromParcel(source))
                        }
                    }
                }

            }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(header1)
        writeString(header1Color)
        writeString(header2)
        writeString(header2Color)
        writeString(subtitle)
        writeString(btnText)
        writeInt(if (bannersAutoScroll == null) 0 else 1)
        if (bannersAutoScroll != null) writeInt(if (bannersAutoScroll == true) 1 else 0)
        writeInt(if (bannerScrollDuration == null) 0 else 1)
        // The value goes out only after flag 1, which matches the reader, as it reads the second
        // int only when the flag is nonzero.
        if (bannerScrollDuration != null) writeInt(bannerScrollDuration as Int)
        // Copying the property to a local lets Kotlin smart-cast the mutable property to non-null.
        val list = data
        writeInt(if (list == null) 0 else 1)
        if (list != null) {
            writeInt(list.size)
            list.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable framework looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardOnePassData> = object : Parcelable.Creator<DashboardOnePassData> {
            override fun createFromParcel(source: Parcel): DashboardOnePassData = DashboardOnePassData(source)
            override fun newArray(size: Int): Array<DashboardOnePassData?> = arrayOfNulls(size)
        }
    }
}
