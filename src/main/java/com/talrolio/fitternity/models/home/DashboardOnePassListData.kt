/*
 * Holds one list entry of three nullable strings (image, text and link), which Gson maps from
 * JSON, and makes it Parcelable so DashboardOnePassData can write and read it inside its own
 * parcel.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DashboardOnePassListData(

        @SerializedName("image")
        var image: String? = null,

        @SerializedName("text")
        var text: String? = null,

        @SerializedName("link")
        var link: String? = null): Parcelable {
    /**
     * Reads the three strings in the order writeToParcel wrote them, and readString returns null
     * for a string written as null, so no presence flag is needed.
     */
    private constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(image)
        writeString(text)
        writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardOnePassListData> = object : Parcelable.Creator<DashboardOnePassListData> {
            override fun createFromParcel(source: Parcel): DashboardOnePassListData = DashboardOnePassListData(source)
            override fun newArray(size: Int): Array<DashboardOnePassListData?> = arrayOfNulls(size)
        }
    }
}
