/*
 * Models the response for a user who did not attend a booked session. Gson parses it from the
 * serialized JSON names, and as a Parcelable it can travel in intents or bundles. Built from
 * Kotlin with no arguments, it has status 200, an empty message, reschedule false and every other
 * field null. writeToParcel and the private parcel constructor share one format: fields in
 * declaration order, each nested object after a 0/1 presence flag, and the boolean stored as an
 * int.
 */
package com.talrolio.fitternity.models.notification.tenminutesbefore.didnotattend

import android.os.Parcel
import android.os.Parcelable

import com.talrolio.fitternity.models.barcode.FitSquad
import com.talrolio.fitternity.models.fitsquad.postregister.Milestones
import com.talrolio.fitternity.models.home.Streak
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class DidNotAttendResponse(
    @SerializedName("status") val status : Int = 200,
    @SerializedName("message") val message : String = "",
    @SerializedName("image") val image : String? = null,
    @SerializedName("sub_header_2") val subHeaderTwo : String? = null,
    @SerializedName("footer") val footer : String? = null,
    @SerializedName("header") val header : String? = null,
    @SerializedName("streak") val streak : Streak? = null,
    @SerializedName("reschedule_button") val reschedule : Boolean = false,
    @SerializedName("trial_id") val trialId : String? = null,
    @SerializedName("milestones") val milestones : Milestones? = null,
    @SerializedName("fitsquad") val fitSquad : FitSquad? = null,
    @SerializedName("alert_msg") val alertMsg : String? = null,
    @SerializedName("cta") val cta : String? = null
) : Parcelable {
    /**
     * Reads strictly in the order the writer writes. The message is cast to a non-null String, so
     * a null read at that position would throw. Milestones is rebuilt through the creator that
     * parcelableCreator looks up, while Streak and FitSquad use their own CREATOR fields.
     */
    private constructor(source: Parcel) : this(
        source.readInt(),
        source.readString() as String,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt().let { if (it == 0) null else Streak.CREATOR.createFromParcel(source) },
        source.readInt() != 0,
        source.readString(),
        source.readInt().let { if (it == 0) null else parcelableCreator<Milestones>().createFromParcel(source) },
        source.readInt().let { if (it == 0) null else FitSquad.CREATOR.createFromParcel(source) },
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(status)
        writeString(message)
        writeString(image)
        writeString(subHeaderTwo)
        writeString(footer)
        writeString(header)
        // Writes 0 for a missing streak, or 1 followed by the streak's own fields, so the reader
        // knows whether to call the Streak creator.
        if (streak == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            streak.writeToParcel(dest, flags)
        }
        // A true value is written as 1 and a false value as 0. The reader treats any nonzero int
        // as true.
        writeInt((if (reschedule) 1 else 0))
        writeString(trialId)
        if (milestones == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            milestones.writeToParcel(dest, flags)
        }
        if (fitSquad == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            fitSquad.writeToParcel(dest, flags)
        }
        // The two trailing strings come last. A new field must go into the writer and the reader
        // at the same position, or every later value is read from the wrong place.
        writeString(alertMsg)
        writeString(cta)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DidNotAttendResponse> = object : Parcelable.Creator<DidNotAttendResponse> {
            override fun createFromParcel(source: Parcel): DidNotAttendResponse = DidNotAttendResponse(source)
            override fun newArray(size: Int): Array<DidNotAttendResponse?> = arrayOfNulls(size)
        }
    }
}
