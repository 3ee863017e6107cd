/*
 * Workout details filled by Gson from JSON and passed between Android components through a Parcel,
 * with writeToParcel and createFromParcel using one fixed field order.
 */
package com.talrolio.fitternity.models.passes.hometab.onepasspost

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Workout(
    @SerializedName("text")
    val datetime: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("session_duration")
    var sessionDuration: String? = null
) : Parcelable {
    /**
     * The four strings go in a fixed order that createFromParcel reads back in, so reordering
     * either side swaps fields; null values round-trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(datetime)
        parcel.writeString(icon)
        parcel.writeString(header)
        parcel.writeString(sessionDuration)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static field when rebuilding a Workout.
     */
    companion object CREATOR : Parcelable.Creator<Workout> {
        override fun createFromParcel(parcel: Parcel): Workout {
            return Workout(
                datetime = parcel.readString(),
                icon = parcel.readString(),
                header = parcel.readString(),
                sessionDuration = parcel.readString()
            )
        }

        /**
         * Slots start null and are filled later by the caller.
         */
        override fun newArray(size: Int): Array<Workout?> {
            return arrayOfNulls(size)
        }
    }
}
