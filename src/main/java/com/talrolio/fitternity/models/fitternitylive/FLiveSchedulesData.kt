/*
 * Holds a schedule response that Gson parses from the calender, selected_date and workout_data
 * keys, and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel share one byte layout. Each field starts with an int presence flag, and
 * each list then adds its size followed by each element's own parcel data. Reads must follow the
 * write order exactly, because a Parcel holds no field names.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.passes.VPDayModel
import com.google.gson.annotations.SerializedName

data class FLiveSchedulesData(
        @field:SerializedName("calender")
        val calender: List<VPDayModel>? = null,

        @field:SerializedName("selected_date")
        val selectedDate: Int? = null,

        @field:SerializedName("workout_data")
        val workoutData: List<WorkoutDataItem>? = null

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // A null field writes only 0, and a present field writes 1 and then its value. For
            // example, two days, no selected date and an empty workout list give 1, 2, day data,
            // 0, 1, 0.
            if (calender == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(calender.size)
                // Each day's bytes come from VPDayModel's writeToParcel, so they must match what
                // VPDayModel.CREATOR reads.
                calender.forEach { it.writeToParcel(this, flags) }
            }
            if (selectedDate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(selectedDate)
            }
            if (workoutData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(workoutData.size)
                workoutData.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FLiveSchedulesData> = object : Parcelable.Creator<FLiveSchedulesData> {
            override fun createFromParcel(source: Parcel): FLiveSchedulesData {
                // Kotlin evaluates these arguments in order, so each readInt takes the flag first
                // and then the size or value written above.
                return FLiveSchedulesData(
                        if (source.readInt() == 0) null else source.readInt().let { size ->
                            ArrayList<VPDayModel>(size).apply {
                                repeat(size) { add(VPDayModel.CREATOR.createFromParcel(source)) }
                            }
                        },
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt().let { size ->
                            ArrayList<WorkoutDataItem>(size).apply {
                                repeat(size) { add(WorkoutDataItem.CREATOR.createFromParcel(source)) }
                            }
                        }
                )
            }

            override fun newArray(size: Int): Array<FLiveSchedulesData?> = arrayOfNulls(size)
        }

    }
}
