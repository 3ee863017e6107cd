/*
 * Holds a text and url pair that Gson reads from the JSON keys of the same names, and lets the
 * pair pass between Android components through a Parcel.
 */
package com.talrolio.fitternity.models.notification.tenminutesbefore

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Options(
        @SerializedName("text") val text: String? = null,
        @SerializedName("url") val url: String? = null
) : Parcelable {
    /**
     * Reads text and then url, the same order writeToParcel writes them; if either side's order
     * changes, the two values come back swapped.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Options> = object : Parcelable.Creator<Options> {
            override fun createFromParcel(source: Parcel): Options = Options(source)
            override fun newArray(size: Int): Array<Options?> = arrayOfNulls(size)
        }
    }
}
