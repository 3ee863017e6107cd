/*
 * Holds a Gson-decoded popup with an image, cancel URL, text and deep link, plus a data list of
 * further PopupData entries of the same shape, so popups can nest. It can travel as a Parcelable
 * or a Serializable, and the nested list goes through the same parcel code recursively.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PopupData(
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("cancel_url")
    var cancelUrl: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("deep_link")
    var deepLink: String? = null,
    @SerializedName("data")
    var data: List<PopupData>? = null
) : Parcelable, Serializable {
    /**
     * The fifth slot comes back as the list that readValue builds, with each element restored
     * through PopupData's CREATOR in turn. A null list stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(PopupData::class.java.classLoader) as String?,
        parcel.readValue(PopupData::class.java.classLoader) as String?,
        parcel.readValue(PopupData::class.java.classLoader) as String?,
        parcel.readValue(PopupData::class.java.classLoader) as String?,
        parcel.readValue(PopupData::class.java.classLoader) as List<PopupData>?
    )

    /**
     * data is written last and recursively. For a popup with two children, the parcel holds the
     * four parent strings and then a list carrying each child's own five values in turn.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(image)
        parcel.writeValue(cancelUrl)
        parcel.writeValue(text)
        parcel.writeValue(deepLink)
        parcel.writeValue(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this factory through the static CREATOR field, both for the top-level popup
     * and for each nested entry.
     */
    companion object CREATOR : Parcelable.Creator<PopupData> {
        override fun createFromParcel(parcel: Parcel): PopupData {
            return PopupData(parcel)
        }

        override fun newArray(size: Int): Array<PopupData?> {
            return arrayOfNulls(size)
        }
    }
}
