/*
 * CovidDGuidelineListData holds an optional image string and title from Gson and parcels them as
 * two strings in that order. No presence flags are needed, because Parcel.writeString accepts null
 * and readString returns it.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CovidDGuidelineListData(
        @SerializedName("image")
        var image: String? = null,
        @SerializedName("title")
        var title: String? = null
) : Parcelable {
    /**
     * Reads image first and then title, matching the order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CovidDGuidelineListData> {
        override fun createFromParcel(parcel: Parcel): CovidDGuidelineListData {
            return CovidDGuidelineListData(parcel)
        }

        override fun newArray(size: Int): Array<CovidDGuidelineListData?> {
            return arrayOfNulls(size)
        }
    }

}
