/*
 * Describes a view-all button's text, color and border color, filled by Gson and moved through
 * Parcels. writeToParcel writes the three strings in declared order, and CREATOR reads them back
 * in that order into the constructor. A new field must be added at the same position on both
 * sides.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AmenitiesViewAllBtnModel(

    @SerializedName("text")
    var text: String? = null,

    @SerializedName("color")
    var color: String? = null,

    @SerializedName("border_color")
    var border_color: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(color)
        parcel.writeString(border_color)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A named companion object called CREATOR is what Android's Parcel machinery looks up on a
     * Parcelable class.
     */
    companion object CREATOR : Parcelable.Creator<AmenitiesViewAllBtnModel> {
        override fun createFromParcel(parcel: Parcel): AmenitiesViewAllBtnModel {
            return AmenitiesViewAllBtnModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AmenitiesViewAllBtnModel?> {
            return arrayOfNulls(size)
        }
    }
}
