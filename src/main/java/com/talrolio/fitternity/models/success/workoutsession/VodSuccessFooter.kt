/*
 * Holds a footer's button text and URL, filled by Gson from the btn_text and btn_url keys and able
 * to travel through an Android Parcel. CREATOR hands each incoming parcel to the secondary
 * constructor, which rebuilds the object from the two strings.
 */
package com.talrolio.fitternity.models.success.workoutsession

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VodSuccessFooter(
        @field:SerializedName("btn_text")
        var btnText: String? = null,
        @field:SerializedName("btn_url")
        var btnUrl: String? = null) :Parcelable{
    /**
     * Reads must follow writeToParcel's order, btnText then btnUrl; swapping them would put the
     * URL into the text field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(btnText)
        parcel.writeString(btnUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VodSuccessFooter> {
        override fun createFromParcel(parcel: Parcel): VodSuccessFooter {
            return VodSuccessFooter(parcel)
        }

        override fun newArray(size: Int): Array<VodSuccessFooter?> {
            return arrayOfNulls(size)
        }
    }

}
