/*
 * Holds one day's values, which Gson fills from the JSON keys in the SerializedName annotations,
 * and moves them through an Android Parcel. writeToParcel writes the twelve properties in
 * declaration order. The Parcel constructor, reached through CREATOR.createFromParcel, reads them
 * back in that same order, so the two lists must change together.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A plain data class to represent a day resource.
 */
data class VPDayModel  (
    @SerializedName("day")
    val day: String? = null,

    @SerializedName("date")
    val date: String? = null,

    @SerializedName("isAvaliable")
    val isAvaliable: Boolean = false,

    @SerializedName("min")
    val minTime: String? = null,

    @SerializedName("max")
    val maxTime: String? = null,

    @SerializedName("current")
    val currentTime: String? = null,

    @SerializedName("header_suffix")
    val header: String? = null,

    @SerializedName("text")
    var gymWorkoutText: String? = null,

    @SerializedName("week_day")
    var weekDay: String? = null,

    @SerializedName("week_day_initial")
    var weekDayInitial: String? = null,

    @SerializedName("header")
    var header2: String? = null,

    @SerializedName("date_string")
    var dateString: String? = null

) : Parcelable {
    /**
     * Reads values by position. The third slot is the availability flag stored as an int, and any
     * non-zero value becomes true. A reordered or missing read shifts every later field into the
     * wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeString(date)
        // The boolean is written as 1 for true and 0 for false, which matches the != 0 test when
        // it is read back.
        parcel.writeInt(if (isAvaliable) 1 else 0)
        parcel.writeString(minTime)
        parcel.writeString(maxTime)
        parcel.writeString(currentTime)
        parcel.writeString(header)
        parcel.writeString(gymWorkoutText)
        parcel.writeString(weekDay)
        parcel.writeString(weekDayInitial)
        parcel.writeString(header2)
        parcel.writeString(dateString)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the unparcelling factory through a static field named CREATOR, which is why
     * the companion object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<VPDayModel> {
        override fun createFromParcel(parcel: Parcel): VPDayModel {
            return VPDayModel(parcel)
        }

        override fun newArray(size: Int): Array<VPDayModel?> {
            return arrayOfNulls(size)
        }
    }
}
