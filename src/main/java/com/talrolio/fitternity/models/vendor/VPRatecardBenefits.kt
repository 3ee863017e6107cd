/*
 * Holds three optional popup strings (icon color, icon text and URL) that Gson fills from the JSON
 * keys in the annotations, and lets them travel between Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order, and CREATOR rebuilds the object by reading
 * them back in that same order through the primary constructor.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VPRatecardBenefits(
        @SerializedName("popup_icon_color")
        var popup_icon_color: String?=null,

        @SerializedName("popup_icon_text")
        var popup_icon_text: String?=null,

        @SerializedName("popup_url")
        var popup_url: String?=null


) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(popup_icon_color)
        parcel.writeString(popup_icon_text)
        parcel.writeString(popup_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VPRatecardBenefits> {
        /**
         * The reads are positional: the first readString fills popup_icon_color, so this order
         * must stay in step with writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): VPRatecardBenefits {
            return VPRatecardBenefits(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<VPRatecardBenefits?> {
            return arrayOfNulls(size)
        }
    }

}
