/*
 * Models one entry in the "why buy" list: an image, text, a service key and a background colour,
 * filled by Gson. It parcels these as exactly four strings in a fixed order.
 * VendorWhyBuyThroughFitter writes and reads each entry inline with no presence flag of its own.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VendorWhyBuyThroughFitterListData (
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("service_key")
    var serviceKey: String? = null,
    @SerializedName("bg_color")
    var bgColor: String? = null):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match the read order in createFromParcel. Adding a field means updating
     * both.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(image)
        p0.writeString(text)
        p0.writeString(serviceKey)
        p0.writeString(bgColor)

    }

    companion object CREATOR : Parcelable.Creator<VendorWhyBuyThroughFitterListData> {
        /**
         * This is called directly by the enclosing list reader, once per counted item.
         */
        override fun createFromParcel(p0: Parcel): VendorWhyBuyThroughFitterListData {
            return VendorWhyBuyThroughFitterListData(
                    p0.readString(),
                    p0.readString(),
                    p0.readString(),
                    p0.readString())
        }

        /**
         * Returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<VendorWhyBuyThroughFitterListData?> {
            return arrayOfNulls(size)
        }
    }
}
