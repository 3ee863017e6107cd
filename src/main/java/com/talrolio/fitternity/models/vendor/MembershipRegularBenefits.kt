/*
 * Maps a benefits block from JSON (two colors, a header and a list of benefit strings) and writes
 * it to a Parcel by hand.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MembershipRegularBenefits(
    @SerializedName("bg_color")
    var bgColor: String? = null,
    @SerializedName("benefits")
    var benefits: List<String>? = null,
    @SerializedName("text_color")
    var textColor: String? = null,
    @SerializedName("header")
    var header: String? = null
) : Parcelable {
    /**
     * Reads each value with readValue in writeToParcel's order. The benefits list comes back as an
     * ArrayList of strings, and any value written as null stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(MembershipRegularBenefits::class.java.classLoader) as String?,
        parcel.readValue(MembershipRegularBenefits::class.java.classLoader) as List<String>?,
        parcel.readValue(MembershipRegularBenefits::class.java.classLoader) as String?,
        parcel.readValue(MembershipRegularBenefits::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(bgColor)
        parcel.writeValue(benefits)
        parcel.writeValue(textColor)
        parcel.writeValue(header)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion under the name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MembershipRegularBenefits> {
        override fun createFromParcel(parcel: Parcel): MembershipRegularBenefits {
            return MembershipRegularBenefits(parcel)
        }

        override fun newArray(size: Int): Array<MembershipRegularBenefits?> {
            return arrayOfNulls(size)
        }
    }
}
