/*
 * Holds one workout session as read from JSON by Gson, and lets it travel between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order. Each nullable Int
 * and each nested object is preceded by a 0/1 presence flag, while Strings are written directly.
 * CREATOR.createFromParcel reads them back in exactly that order, so the two methods must change
 * together.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every field is nullable, so a key missing from the JSON leaves null; slug alone is a var with a
 * default of null.
 */
data class WorkoutData(
        @SerializedName("session_id") val sessionId : Int?,
        @SerializedName("session_title") val sessionTitle : String?,
        @SerializedName("session_time") val sessionTime : Int?,
        @SerializedName("session_image") val sessionImage : String?,
        @SerializedName("session_difficulty_level") val sessionDifficultyLevel : Int?,
        @SerializedName("session_difficulty_level_str") val sessionDifficultyLevelStr : String?,
        @SerializedName("session_view_count") val sessionViewCount : Int?,
        @SerializedName("category_detail") val sessionCategoryDetails : CategoryDetail?,
        @SerializedName("trainer_detail") val sessionTrainerDetails : TrainerDetail?,
        @SerializedName("slug") var slug : String?= null
) : Parcelable {

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sessionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessionId)
        }
        parcel.writeString(sessionTitle)
        if (sessionTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessionTime)
        }
        parcel.writeString(sessionImage)
        if (sessionDifficultyLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessionDifficultyLevel)
        }
        parcel.writeString(sessionDifficultyLevelStr)
        if (sessionViewCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessionViewCount)
        }

        // A nested object writes its own fields right after the flag, so its layout must match
        // what that class's creator reads in createFromParcel.
        if (sessionCategoryDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sessionCategoryDetails.writeToParcel(parcel, flags)
        }
        if (sessionTrainerDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sessionTrainerDetails.writeToParcel(parcel, flags)
        }
        // slug is written last, so the final readString in createFromParcel must also stay last.
        parcel.writeString(slug)
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkoutData> {
        override fun createFromParcel(parcel: Parcel): WorkoutData {
            // Each conditional reads the flag first and the value only when the flag is 1; a null
            // sessionTime consumes a single 0, and the next read is sessionImage.
            return WorkoutData(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcelableCreator<CategoryDetail>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<TrainerDetail>().createFromParcel(parcel),
                    parcel.readString())
        }

        /**
         * Slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<WorkoutData?> {
            return arrayOfNulls(size)
        }
    }
}
