/*
 * Holds one day's row in a vendor timing table (day label, opening and closing hours, text
 * colour), filled by Gson from the JSON keys in the annotations. It is passed between Android
 * components as a Parcelable. The popup model also writes and reads it inline inside its own
 * parcel.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VendorPageTimingList(
    @SerializedName("day")
    var title: String? = null,
    @SerializedName("opening_hour")
    var openingHour: String? = null,
    @SerializedName("closing_hour")
    var closingHour: String? = null,
    @SerializedName("text_color")
    var textColor: String? = null
) : Parcelable {
    /**
     * Reads the four strings in exactly the order writeToParcel writes them: title, opening hour,
     * closing hour, text colour. A change to either side must be mirrored in the other, or fields
     * shift into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(openingHour)
        parcel.writeString(closingHour)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VendorPageTimingList> {
        override fun createFromParcel(parcel: Parcel): VendorPageTimingList {
            return VendorPageTimingList(parcel)
        }

        override fun newArray(size: Int): Array<VendorPageTimingList?> {
            return arrayOfNulls(size)
        }
    }
}
