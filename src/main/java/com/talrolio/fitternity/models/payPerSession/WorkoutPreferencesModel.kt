/*
 * Holds a data and status pair that Gson fills from the JSON keys in SerializedName, and copies it
 * into an Android Parcel and back. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order, data then status, each behind a presence flag, because a Parcel is
 * read in sequence and carries no field names.
 */
package com.talrolio.fitternity.models.payPerSession

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class WorkoutPreferencesModel(

    @field:SerializedName("data")
    var data: Data? = null,

    @field:SerializedName("status")
    var status: Int? = null
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        data.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Data writes its own fields inline right after the flag, so the reader passes the
                // same parcel position on to Data.CREATOR.
                it.writeToParcel(parcel, flags)
            }
        }
        status.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkoutPreferencesModel> {
        override fun createFromParcel(parcel: Parcel): WorkoutPreferencesModel {
            // Constructor arguments are evaluated left to right, so each readInt takes a flag
            // before its value; for example, the ints 0, 1, 7 give data = null and status = 7.
            return WorkoutPreferencesModel(
                if(parcel.readInt() == 0) null else {
                    Data.CREATOR.createFromParcel(parcel)
                },
                if(parcel.readInt() == 0) null else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<WorkoutPreferencesModel?> {
            return arrayOfNulls(size)
        }
    }
}
