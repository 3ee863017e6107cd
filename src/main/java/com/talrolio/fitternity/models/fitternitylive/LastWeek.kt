/*
 * Groups a title and a list of workout entries, where the list and any entry in it may be null,
 * for Gson decoding and Parcelable transfer. Unlike the other models here, each list entry carries
 * its own presence marker, so null entries survive the round trip in their original positions.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LastWeek(
    @SerializedName("title")
    val title: String?,
    @SerializedName("data")
    val data: List<WorkoutData?>?
) : Parcelable {
    // The list and each of its entries are preceded by a 0/1 presence marker.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            if (parcel.readInt() == 0) null else WorkoutData.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        val data = data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, data = [a, null] writes 1, 2, then 1 and a's fields, then a lone 0; the
            // reader's List(2) lambda reads one marker per slot and rebuilds the same shape.
            parcel.writeInt(data.size)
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

    companion object CREATOR : Parcelable.Creator<LastWeek> {
        override fun createFromParcel(parcel: Parcel): LastWeek {
            return LastWeek(parcel)
        }

        override fun newArray(size: Int): Array<LastWeek?> {
            return arrayOfNulls(size)
        }
    }
}
