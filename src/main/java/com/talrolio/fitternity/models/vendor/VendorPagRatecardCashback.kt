/*
 * Holds a text and url pair parsed from JSON by Gson and flattens it into a Parcel as two strings,
 * text first and then url, which the CREATOR reads back in the same order.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/*
   VendorPagRatecardCashback model class
 */

data class VendorPagRatecardCashback(@SerializedName("text")
                                     var text: String? = null,
                                     @SerializedName("url")
                                     var url: String? = null):Parcelable {

    /**
     * Field order here must match the two readString calls in createFromParcel, since swapping
     * either side would put the url into text.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(text)
            writeString(url)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VendorPagRatecardCashback> = object : Parcelable.Creator<VendorPagRatecardCashback> {
            override fun createFromParcel(parcel: Parcel): VendorPagRatecardCashback = VendorPagRatecardCashback(
                    parcel.readString(),
                    parcel.readString()
            )
            override fun newArray(size: Int): Array<VendorPagRatecardCashback?> = arrayOfNulls(size)
        }
    }
}
