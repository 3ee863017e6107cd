/*
 * Groups workouts into yesterday, last-week and rest-of sections read from JSON, and makes the
 * group Parcelable. Each section is written as a 0/1 flag followed, when present, by that
 * section's own parcel data. The Parcel constructor reads the three sections in the same order, so
 * both sides must change together.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Workouts(
    @SerializedName("yesterday")
    val yesterday: Yesterday?,
    @SerializedName("last_week")
    val lastWeek: LastWeek?,
    @SerializedName("rest_of")
    val restOf: RestOf?
) : Parcelable {
    // Each value is prefixed by a 0/1 presence flag.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Yesterday.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else LastWeek.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else RestOf.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With yesterday null and the other two present, the parcel holds 0, then 1 and lastWeek's
        // fields, then 1 and restOf's fields.
        if (yesterday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            yesterday.writeToParcel(parcel, flags)
        }
        if (lastWeek == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastWeek.writeToParcel(parcel, flags)
        }
        if (restOf == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            restOf.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when it unparcels a Workouts.
     */
    companion object CREATOR : Parcelable.Creator<Workouts> {
        override fun createFromParcel(parcel: Parcel): Workouts {
            return Workouts(parcel)
        }

        override fun newArray(size: Int): Array<Workouts?> {
            return arrayOfNulls(size)
        }
    }
}
