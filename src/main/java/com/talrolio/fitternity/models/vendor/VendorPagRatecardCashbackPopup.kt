/*
 * Wraps an optional status code and an optional popup object for Gson parsing, and parcels each
 * one behind an int presence flag so that nulls survive the round trip. The nested object is
 * written inline through its own writeToParcel, so the CREATOR hands the same parcel straight to
 * that object's CREATOR.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/*
   VendorPagRatecardCashbackPopup model class
*/

data class VendorPagRatecardCashbackPopup(@SerializedName("status")
                                          var status: Int? = null,
                                          @SerializedName("data")
                                          var data: VendorPagRatecardCashbackPopupObject? = null): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Flag 0 means absent and flag 1 is followed by the value, so status 3 with no data
            // writes 1, 3, 0.
            if (status == null) { writeInt(0) } else { writeInt(1); writeInt(status!!) }
            if (data == null) { writeInt(0) } else { writeInt(1); data!!.writeToParcel(out, flags) }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VendorPagRatecardCashbackPopup> = object : Parcelable.Creator<VendorPagRatecardCashbackPopup> {
            // Each nullable field is preceded by a presence flag
            override fun createFromParcel(parcel: Parcel): VendorPagRatecardCashbackPopup = VendorPagRatecardCashbackPopup(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) VendorPagRatecardCashbackPopupObject.CREATOR.createFromParcel(parcel) else null
            )
            override fun newArray(size: Int): Array<VendorPagRatecardCashbackPopup?> = arrayOfNulls(size)
        }
    }
}
