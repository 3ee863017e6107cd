/*
 * Holds a titled list of daily timing rows for a vendor's timings popup, parsed by Gson and sent
 * between components as a Parcelable. The parcel holds the title, then a presence marker, then the
 * list size and each row written by the row's own writeToParcel.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VendorPageTimingPopupData(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("data")
    var data: List<VendorPageTimingList>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // A 0 marker means the list was null; otherwise the size and the items follow
        if (parcel.readInt() == 0) null
        else List(parcel.readInt()) { VendorPageTimingList.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            // For a list of two rows the parcel holds 1, 2, then both rows, so an empty list (1,
            // 0) stays distinct from null (0). The constructor reads the rows back in the same
            // order through VendorPageTimingList.createFromParcel.
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VendorPageTimingPopupData> {
        override fun createFromParcel(parcel: Parcel): VendorPageTimingPopupData {
            return VendorPageTimingPopupData(parcel)
        }

        override fun newArray(size: Int): Array<VendorPageTimingPopupData?> {
            return arrayOfNulls(size)
        }
    }
}
