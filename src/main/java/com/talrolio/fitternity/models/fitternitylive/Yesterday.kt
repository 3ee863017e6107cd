/*
 * Holds a titled list of workouts and makes it Parcelable; the list may be null and may contain
 * null entries. writeToParcel writes the title, then a flag and size for the list, then a flag
 * before each element, and the Parcel constructor reads them back in that order.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Yesterday(
    @SerializedName("title")
    val title: String?,
    @SerializedName("data")
    val data: List<WorkoutData?>?
) : Parcelable {
    // The list and each of its elements are prefixed by a 0/1 presence flag.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            if (parcel.readInt() == 0) null else WorkoutData.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            // For data = [a, null] the output after the title is 1, 2, 1, a's fields, 0; the
            // continue makes sure nothing else is written for the null slot.
            for (item in data) {
                if (item == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Yesterday> {
        override fun createFromParcel(parcel: Parcel): Yesterday {
            return Yesterday(parcel)
        }

        override fun newArray(size: Int): Array<Yesterday?> {
            return arrayOfNulls(size)
        }
    }
}
