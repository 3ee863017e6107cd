/*
 * Holds a Gson-decoded slider with a header, a button title and a list of category items. It is
 * parceled with typed calls (readString, writeTypedList) rather than writeValue. It is a plain
 * class with read-only properties, so instances compare by identity and have no copy().
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RelianceSlider(
    @SerializedName("header") val header: String? = null,
    @SerializedName("categories") val categories: List<SliderCategoryItems?>? = null,
    @SerializedName("button_title") val buttonTitle: String? = null
) : Parcelable {
    /**
     * createTypedArrayList rebuilds the list through SliderCategoryItems.CREATOR. writeTypedList
     * stores a length first, so a null list comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(SliderCategoryItems.CREATOR),
        parcel.readString()
    )

    /**
     * Strings and the list are written in the order header, categories, buttonTitle, matching the
     * constructor's reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeTypedList(categories)
        parcel.writeString(buttonTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelianceSlider> {
        override fun createFromParcel(parcel: Parcel): RelianceSlider {
            return RelianceSlider(parcel)
        }

        override fun newArray(size: Int): Array<RelianceSlider?> {
            return arrayOfNulls(size)
        }
    }
}
