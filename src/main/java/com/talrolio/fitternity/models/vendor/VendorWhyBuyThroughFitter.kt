/*
 * Models a "why buy" section, filled by Gson: header, title and footer blocks, know-more text and
 * URL, a list of entry items, and a background colour that Gson also accepts under the key
 * bg_colorw. Parcelling writes each nullable nested object as a 0/1 presence flag followed by the
 * object's own fields. The list is written as a flag, a size and then each item. createFromParcel
 * reads these in the same order, calling each nested type's CREATOR directly.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VendorWhyBuyThroughFitter(

    @SerializedName("header")
    var header: WhyFitternityHeader? = null,
    @SerializedName("know_more")
    var knowMore: String? = null,
    @SerializedName("know_more_url")
    var knowMoreUrl: String? = null,
    @SerializedName("data")
    var data: List<VendorWhyBuyThroughFitterListData>? = null,
    @SerializedName("title")
    var title: WhyFitternityHeader? = null,
    @SerializedName("footer")
    var footer: WhyFitternityHeader? = null,
    @SerializedName("bg_color", alternate = ["bg_colorw"])
    var bgColor: String? = null):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes must match the constructor argument order used in createFromParcel
     * exactly.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        if (header == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            // Nested objects are written with their own writeToParcel rather than writeParcelable.
            // No class name goes into the parcel, so the reader must call the matching CREATOR
            // itself.
            header!!.writeToParcel(p0,p1)
        }
        p0.writeString(knowMore)
        p0.writeString(knowMoreUrl)
        if (data == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            // The size lets the reader know how many items to read. For example, two items write
            // 1, 2 and then four strings each, while an empty list writes 1, 0 and so reads back
            // as empty rather than null.
            p0.writeInt(data!!.size)
            data!!.forEach { it.writeToParcel(p0, p1) }
        }
        if (title == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            title!!.writeToParcel(p0,p1)
        }
        if (footer == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            footer!!.writeToParcel(p0,p1)
        }
        p0.writeString(bgColor)

    }

    companion object CREATOR : Parcelable.Creator<VendorWhyBuyThroughFitter> {
        override fun createFromParcel(p0: Parcel): VendorWhyBuyThroughFitter {
            // Each nested value checks its presence flag before reading, mirroring the null
            // branches in writeToParcel.
            return VendorWhyBuyThroughFitter(
                    if (p0.readInt() == 0)null else WhyFitternityHeader.CREATOR.createFromParcel(p0),
                    p0.readString(),
                    p0.readString(),
                    if (p0.readInt() == 0) null else {
                        val size = p0.readInt()
                        val list = mutableListOf<VendorWhyBuyThroughFitterListData>()
                        // When size is 0 the range 0..-1 is empty, so no items are read.
                        for (i in 0..size-1){
                            list.add(VendorWhyBuyThroughFitterListData.createFromParcel(p0))
                        }
                        list
                    },
                    if (p0.readInt() == 0)null else WhyFitternityHeader.CREATOR.createFromParcel(p0),
                    if (p0.readInt() == 0)null else WhyFitternityHeader.CREATOR.createFromParcel(p0),
                    p0.readString())
        }

        /**
         * Returns an array of nulls; the caller fills it.
         */
        override fun newArray(size: Int): Array<VendorWhyBuyThroughFitter?> {
            return arrayOfNulls(size)
        }
    }

}
