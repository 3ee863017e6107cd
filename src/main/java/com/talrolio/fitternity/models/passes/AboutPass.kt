/*
 * Holds three Gson-mapped pass texts and makes them Parcelable by hand: writeToParcel writes them
 * in field order and the Creator reads them back in that same order.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AboutPass(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("button_text")
    val buttonText: String? = null,
    @SerializedName("campaign_text")
    val campaignText: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(buttonText)
        out.writeString(campaignText)
    }

    override fun describeContents(): Int {
       return 0
    }

    class Creator : Parcelable.Creator<AboutPass> {
        override fun createFromParcel(parcel: Parcel): AboutPass {
            // Reads must follow the write order text, buttonText, campaignText, or values land in
            // the wrong fields.
            return AboutPass(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AboutPass?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AboutPass> = Creator()
    }

}
