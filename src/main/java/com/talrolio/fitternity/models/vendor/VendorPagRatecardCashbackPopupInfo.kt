/*
 * Carries a popup title and its lines of text, parcelled as one string followed by a string list.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VendorPagRatecardCashbackPopupInfo(@SerializedName("title")
                                              var title: String? = null,
                                              @SerializedName("text")
                                              var text: List<String>? = null): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(title)
            // writeStringList stores a count before the strings, or -1 for a null list, which
            // createStringArrayList turns back into null, so no separate presence flag is needed
            // here.
            writeStringList(text)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VendorPagRatecardCashbackPopupInfo> = object : Parcelable.Creator<VendorPagRatecardCashbackPopupInfo> {
            // Reads title and then text, mirroring the write order.
            override fun createFromParcel(parcel: Parcel): VendorPagRatecardCashbackPopupInfo = VendorPagRatecardCashbackPopupInfo(
                    parcel.readString(),
                    parcel.createStringArrayList()
            )
            override fun newArray(size: Int): Array<VendorPagRatecardCashbackPopupInfo?> = arrayOfNulls(size)
        }
    }
}
