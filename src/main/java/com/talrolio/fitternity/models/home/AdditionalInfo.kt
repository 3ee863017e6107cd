/*
 * Carries a home-screen block that Gson fills from the JSON keys code, header, button_title and
 * slider, and lets it pass between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AdditionalInfo(
    @SerializedName("code") val code: String? = null,
    @SerializedName("header")       val header:String?=null,
    @SerializedName("button_title")  val buttonTitle:String?=null,
    @SerializedName("slider")    val relianceSlider: RelianceSlider?=null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else RelianceSlider.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(header)
        parcel.writeString(buttonTitle)
        // A 0 or 1 marker goes before the slider so the reader knows whether slider fields follow.
        // The Parcel constructor turns a 0 into a null relianceSlider.
        if (relianceSlider == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            relianceSlider.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdditionalInfo> {
            override fun createFromParcel(parcel: Parcel): AdditionalInfo {
                return AdditionalInfo(parcel)
            }

            override fun newArray(size: Int): Array<AdditionalInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
