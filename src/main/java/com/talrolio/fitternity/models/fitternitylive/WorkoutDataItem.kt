/*
 * Holds one live workout session as parsed by Gson from JSON and lets Android pass it between
 * components as a Parcelable. writeToParcel and the Parcel constructor form a pair: the
 * constructor must read fields in exactly the order writeToParcel writes them, so adding, removing
 * or reordering a field means changing both together. CREATOR is what Android calls to rebuild
 * instances and arrays.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Gson fills each property from the JSON key in its SerializedName; sessionDateTimeStr comes from
 * the "status" key, and sessionPreviewUrl, having no annotation, is matched by its own property
 * name. Every property defaults to null, so keys missing from the JSON stay null.
 */
data class WorkoutDataItem(
    @SerializedName("session_trainer_details")
    val sessionTrainerDetails: List<Trainers>? = null,
    @SerializedName("session_start_time")
    val sessionStartTime: String? = null,
    @SerializedName("session_details")
    val sessionDetails: String? = null,
    @SerializedName("session_id")
    val sessionId: Int? = null,
    @SerializedName("session_time")
    val sessionTime: Int? = null,
    @SerializedName("session_title")
    val sessionTitle: String? = null,
    val sessionPreviewUrl: List<String>? = null,
    @SerializedName("session_end_time")
    val sessionEndTime: String? = null,
    @SerializedName("status")
    val sessionDateTimeStr: String? = null,
    @SerializedName("session_image")
    val sessionImage: String? = null,
    @SerializedName("session_category_details")
    val sessionCategoryDetails: List<FLiveSessionCategoryDetailItem>? = null,
    @SerializedName("session_slot")
    val sessionSlot: String? = null,
    @SerializedName("slug")
    val slug: String? = null
) : Parcelable {
    // Nullable values are prefixed by a 0/1 presence flag; lists then carry their size.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<Trainers>().createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            FLiveSessionCategoryDetailItem.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as a single 0; otherwise it is written as 1, then the size, then
        // each trainer's own fields, which the constructor reads back with the Trainers creator.
        if (sessionTrainerDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessionTrainerDetails.size)
            for (trainer in sessionTrainerDetails) {
                trainer.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(sessionStartTime)
        parcel.writeString(sessionDetails)
        // For sessionId = 42 the parcel gets 1 then 42; for null it gets only 0, so the reader
        // knows whether a second int follows.
        if (sessionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessionId)
        }
        if (sessionTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessionTime)
        }
        parcel.writeString(sessionTitle)
        // writeStringList handles a null list itself, so no presence flag is written here, and
        // createStringArrayList gives null back.
        parcel.writeStringList(sessionPreviewUrl)
        parcel.writeString(sessionEndTime)
        parcel.writeString(sessionDateTimeStr)
        parcel.writeString(sessionImage)
        if (sessionCategoryDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessionCategoryDetails.size)
            for (item in sessionCategoryDetails) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(sessionSlot)
        parcel.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances; newArray returns
     * an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<WorkoutDataItem> {
        override fun createFromParcel(parcel: Parcel): WorkoutDataItem {
            return WorkoutDataItem(parcel)
        }

        override fun newArray(size: Int): Array<WorkoutDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
