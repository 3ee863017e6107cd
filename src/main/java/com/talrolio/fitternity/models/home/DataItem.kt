/*
 * Holds one Gson-decoded item with header, text, link and unlock colour strings. It can be passed
 * on either as a Parcelable or through Java serialization, and the parcel holds the four strings
 * in the fixed order header, unlockColor, url, text.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataItem(
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("unlock_color")
    var unlockColor: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("text")
    var text: String? = null
) : Parcelable, Serializable {
    /**
     * Reads the four slots in the order writeToParcel writes them. All four are String?, so
     * swapping two reads would not throw and would silently swap the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(DataItem::class.java.classLoader) as String?,
        parcel.readValue(DataItem::class.java.classLoader) as String?,
        parcel.readValue(DataItem::class.java.classLoader) as String?,
        parcel.readValue(DataItem::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(header)
        parcel.writeValue(unlockColor)
        parcel.writeValue(url)
        parcel.writeValue(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataItem> {
        override fun createFromParcel(parcel: Parcel): DataItem {
            return DataItem(parcel)
        }

        override fun newArray(size: Int): Array<DataItem?> {
            return arrayOfNulls(size)
        }
    }
}
