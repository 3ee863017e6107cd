/*
 * Holds one personal activity summary (workout and foot-step counts, goal, progress, rewards and
 * share texts) parsed from JSON, with each property bound to a snake_case key through
 * SerializedName, and makes it Parcelable so it can be passed between Android components.
 * writeToParcel writes the properties in declaration order, and the secondary constructor reads
 * them back in that same order. CREATOR builds instances through that constructor, so the write
 * order and the read order must always be changed together.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Only
 * rewardsInfoText, todayWorkoutSteps and totalStepsWithWorkout are var and can be reassigned after
 * parsing. Step counts are mixed: todayWorkoutSteps and totalSteps are Long, while todaySteps and
 * totalStepsWithWorkout are strings.
 */
data class PersonalActivity(
        @SerializedName("workout_image")
        val workoutImage: String? = null,
        @SerializedName("goal")
        val goal: String? = null,
        @SerializedName("achievement")
        val achievement: String? = null,
        @SerializedName("workout_steps")
        val workoutSteps: String? = null,
        @SerializedName("center_header")
        val centerHeader: String? = null,
        @SerializedName("target")
        val target: Int? = null,
        @SerializedName("foot_image")
        val footImage: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("header")
        val header: String? = null,
        @SerializedName("progress")
        val progress: Int? = null,
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("foot_steps")
        val footSteps: String? = null,
        @SerializedName("center_text")
        val centerText: String? = null,
        @SerializedName("rewards_info")
        var rewardsInfoText: String? = null,
        @SerializedName("checkout_rewards")
        val checkoutRewardsButtonText: String? = null,
        @SerializedName("share_info")
        val shareInfo: String? = null,
        @SerializedName("remarks")
        val remarks: String? = null,
        @SerializedName("workout_steps_today")
        var todayWorkoutSteps:Long = 0,
        @SerializedName("steps")
        val totalSteps: Long = 0,
        @SerializedName("steps_today")
        val todaySteps: String? = null,
        @SerializedName("total_steps")
        var totalStepsWithWorkout: String? = null
) : Parcelable {
        // Nullable ints are stored as a presence flag followed by the value
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()) {
        }

        // Parcels hold no field names, so a write that is added, dropped or swapped here shifts
        // every later read in the constructor and fills the wrong properties.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(workoutImage)
                parcel.writeString(goal)
                parcel.writeString(achievement)
                parcel.writeString(workoutSteps)
                parcel.writeString(centerHeader)
                // For example, target = 5 writes 1 then 5, while a null target writes only 0, so
                // the reader consumes one int and skips the value read.
                if (target == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(target)
                }
                parcel.writeString(footImage)
                parcel.writeString(name)
                parcel.writeString(header)
                // progress uses the same flag-then-value layout as target.
                if (progress == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(progress)
                }
                parcel.writeString(text)
                parcel.writeString(footSteps)
                parcel.writeString(centerText)
                parcel.writeString(rewardsInfoText)
                parcel.writeString(checkoutRewardsButtonText)
                parcel.writeString(shareInfo)
                parcel.writeString(remarks)
                // These two Long properties are non-null with a default of 0, so they are written
                // without a presence flag.
                parcel.writeLong(todayWorkoutSteps)
                parcel.writeLong(totalSteps)
                parcel.writeString(todaySteps)
                parcel.writeString(totalStepsWithWorkout)
        }

        // Returning 0 marks the contents as holding no file descriptors.
        override fun describeContents(): Int {
                return 0
        }

        // As a companion object named CREATOR, it is exposed as a static CREATOR field, which the
        // Parcelable mechanism looks up to rebuild instances.
        companion object CREATOR : Parcelable.Creator<PersonalActivity> {
                override fun createFromParcel(parcel: Parcel): PersonalActivity {
                        return PersonalActivity(parcel)
                }

                /**
                 * Returns an array of the requested size with every slot set to null, for the
                 * framework to fill.
                 */
                override fun newArray(size: Int): Array<PersonalActivity?> {
                        return arrayOfNulls(size)
                }
        }
}
