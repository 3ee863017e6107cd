/*
 * Holds a read-only title and description parsed by Gson and passed between components as a
 * Parcelable.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExtraInfo(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("title")
    val title: String? = null
) : Parcelable {
    /**
     * Reads description first, then title, matching writeToParcel; since both are String?, a swap
     * in one place would not fail but would exchange the two texts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(ExtraInfo::class.java.classLoader) as String?,
        parcel.readValue(ExtraInfo::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(description)
        parcel.writeValue(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtraInfo> {
        override fun createFromParcel(parcel: Parcel): ExtraInfo {
            return ExtraInfo(parcel)
        }

        override fun newArray(size: Int): Array<ExtraInfo?> {
            return arrayOfNulls(size)
        }
    }
}
