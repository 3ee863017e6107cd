/*
 * Holds three header strings for pay-per-session content, filled by Gson from the "header1" to
 * "header3" keys and passed as a Parcel. When the object is built in code without arguments, it
 * uses the built-in text shown below.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PPSContent(
    @SerializedName("header1")
    val headerOne: String = "PAY - PER - SESSION",

    @SerializedName("header2")
    val headerTwo : String = "Available here",

    @SerializedName("header3")
    val headerThree : String = "Why pay for 30 VPDayModels when you use for 6 VPDayModels? Pay Per Session at Example Studio by just paying Rs. 500"

):Parcelable{
    /**
     * Each readString() is forced with !!, so a null in any of the three slots makes this throw
     * rather than fall back to a default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerOne)
        parcel.writeString(headerTwo)
        parcel.writeString(headerThree)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PPSContent> {
        override fun createFromParcel(parcel: Parcel): PPSContent {
            return PPSContent(parcel)
        }

        override fun newArray(size: Int): Array<PPSContent?> {
            return arrayOfNulls(size)
        }
    }
}
