/*
 * Holds today's timing summary for a vendor page, namely the day and today's opening and closing
 * hours, plus optional popup data with the full list. Gson fills it from JSON, and it travels as a
 * Parcelable. Writing nests the popup's own parcel output after a presence marker, so the popup's
 * format is embedded in this one.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VendorPageTimings(
    @SerializedName("day")
    var day: String? = null,
    @SerializedName("today_opening_hour")
    var todayOpeningHour: String? = null,
    @SerializedName("today_closing_hour")
    var todayClosingHour: String? = null,
    @SerializedName("popup_data")
    var popupData: VendorPageTimingPopupData? = null
) : Parcelable {
    /**
     * The three strings must be read before the marker, matching the write order in writeToParcel.
     * The popup is then read in place from the same parcel, so its bytes must follow directly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // A 0 marker means the popup data was null
        if (parcel.readInt() == 0) null else VendorPageTimingPopupData.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeString(todayOpeningHour)
        parcel.writeString(todayClosingHour)
        val popupData = this.popupData
        if (popupData == null) {
            parcel.writeInt(0)
        } else {
            // The popup writes its fields straight after this marker, with no size or length
            // prefix. Reading therefore depends on the popup's constructor consuming exactly what
            // its writeToParcel produced.
            parcel.writeInt(1)
            popupData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VendorPageTimings> {
        override fun createFromParcel(parcel: Parcel): VendorPageTimings {
            return VendorPageTimings(parcel)
        }

        override fun newArray(size: Int): Array<VendorPageTimings?> {
            return arrayOfNulls(size)
        }
    }
}
