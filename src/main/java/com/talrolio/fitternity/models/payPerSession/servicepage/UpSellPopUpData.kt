/*
 * Carries an upsell popup's title, subtext, and button label and colour from JSON, and passes them
 * between components as a Parcelable of four nullable strings.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpSellPopUpData(
        @SerializedName("title") var title: String?=null,
        @SerializedName("sub_text") var subText: String?=null,
        @SerializedName("button_text") var btn_text: String?=null,
        @SerializedName("button_color") var btn_color: String?=null
): Parcelable {
    /**
     * Reads title, subText, btn_text and btn_color in writeToParcel's order, since swapping two
     * lines would silently swap their values.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(subText)
        writeString(btn_text)
        writeString(btn_color)
    }

    companion object {
        /**
         * Exposed as a static field so the platform can find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UpSellPopUpData> = object : Parcelable.Creator<UpSellPopUpData> {
            override fun createFromParcel(source: Parcel): UpSellPopUpData = UpSellPopUpData(source)
            override fun newArray(size: Int): Array<UpSellPopUpData?> = arrayOfNulls(size)
        }
    }
}
