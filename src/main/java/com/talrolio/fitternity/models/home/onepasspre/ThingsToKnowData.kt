/*
 * Holds a text string and a title string from JSON and writes them to a Parcel in that order, text
 * first; createFromParcel reads them back in the same order. ThingsToKnow calls both methods for
 * each item in its data list.
 */
package com.talrolio.fitternity.models.home.onepasspre

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ThingsToKnowData(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("title")
    var title: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThingsToKnowData> {
        override fun createFromParcel(parcel: Parcel): ThingsToKnowData {
            return ThingsToKnowData(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ThingsToKnowData?> {
            return arrayOfNulls(size)
        }
    }
}
