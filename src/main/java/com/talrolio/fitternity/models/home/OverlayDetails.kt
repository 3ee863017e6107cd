/*
 * Holds an icon string and a text string that Gson maps from "icon" and "text" and that pass
 * through a Parcel as two strings.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OverlayDetails(
        @SerializedName("icon")
        var icon: String? = null,
        @SerializedName("text")
        var text: String? = null
) : Parcelable {

    /**
     * The icon is written before the text, matching the two positional reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(text)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OverlayDetails> {
        override fun createFromParcel(parcel: Parcel): OverlayDetails {
            return OverlayDetails(
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<OverlayDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OverlayDetails> = Creator()
    }

}
