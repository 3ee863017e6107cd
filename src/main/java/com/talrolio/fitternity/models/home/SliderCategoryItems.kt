/*
 * Holds a slider entry's name, steps text and steps as nullable strings filled from the JSON keys
 * shown, and carries them through a Parcel. The Parcel constructor reads the three strings back by
 * position, so its order must match writeToParcel's.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SliderCategoryItems(
    @SerializedName("name") val name: String? = null,
    @SerializedName("steps_text") val stepsText: String? = null,
    @SerializedName("steps") val steps: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(stepsText)
        parcel.writeString(steps)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SliderCategoryItems> {
        override fun createFromParcel(parcel: Parcel): SliderCategoryItems =
            SliderCategoryItems(parcel)

        override fun newArray(size: Int): Array<SliderCategoryItems?> = arrayOfNulls(size)
    }
}
