/*
 * Upcoming holds one upcoming-session record that Gson fills from JSON, mapping snake_case keys
 * through the SerializedName annotations, and it can be passed between Android components either
 * as a Serializable or as a Parcelable. writeToParcel flattens the fields in a fixed order. The
 * nested Creator reads them back in exactly that order, so the two methods define one wire format
 * and must change together. Each nullable nested object and nullable Int is preceded by a 0/1
 * marker int. toUpcomingSession copies a subset of the fields into an UpcomingSession.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.passes.hometab.onepasspost.Finder
import com.talrolio.fitternity.models.passes.hometab.onepasspost.Footer
import com.talrolio.fitternity.models.passes.hometab.onepasspost.UpcomingSession
import com.talrolio.fitternity.models.passes.hometab.onepasspost.Workout
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-arg constructor. JSON
 * that omits a key therefore leaves the default in place, for example timeDiff -1, paymentDone
 * true and amount "".
 */
data class Upcoming(@SerializedName("subscription_code") var subscriptionCode : String? = null,
                    @SerializedName("image") var image : String? = null,
                    @SerializedName("trial_id") var trialId : String? = null,
                    @SerializedName("payment_done") var paymentDone : Boolean = true,
                    @SerializedName("unlock") var unlock : Unlock? = null,
                    @SerializedName("subscription_text") var subscriptionText : String? = null,
                    @SerializedName("subscription_text_number") var subscriptionTextNumber : String? = null,
                    @SerializedName("streak") var streak : Streak? = null,
                    @SerializedName("title") var title : String? = null,
                    @SerializedName("order_id")var orderId: String? = null,
                    @SerializedName("current_time")var currentTime: String? = null,
                    @SerializedName("schedule_date_time")var scheduleDateTime: String? = null,
                    @SerializedName("time_diff")var timeDiff: Long = -1,
                    @SerializedName("schedule_date_time_text")var passedSessionMessage: String = "",
                    @SerializedName("activation_url")var activationUrl: String? = null,
                    @SerializedName("checklist")var checklist: Boolean = false,
                    @SerializedName("block_screen")var blockScreen: BlockScreen? = null,
                    @SerializedName("amount")var amount: String = "",
                    @SerializedName("workout")var workout: Workout? = null,
                    @SerializedName("footer")var footer: Footer? = null,
                    @SerializedName("header")var header: String? = null,
                    @SerializedName("finder")var finder: Finder? = null,
                    @SerializedName("lon")var lon: String? = null,
                    @SerializedName("lat")var lat: String? = null,
                    @SerializedName("direction")var direction: String? = null,
                    @SerializedName("user_photo")var userPhoto: String? = null,
                    @SerializedName("header_text")var headerText: String? = null,
                    @SerializedName("contact_us")var contactUs: ContactUs? = null,
                    @SerializedName("end_time")var endTime: Long = 0,
                    @SerializedName("remarks")var remarks: String? = null,
                    @SerializedName("schedule_end_date_time")var scheduledEndDateTime: String? = null,
                    @SerializedName("activate_before_minutes")var activatedBeforeMins: Int? = null,
                    @SerializedName("redirect_url")var redirectUrl: String? = null,
                    @SerializedName("session_type") var sessionType:String? = null,
                    @SerializedName("finder_id") var finderId: Int? = null,
                    @SerializedName("service_id") var serviceId: Int? = null,
                    @SerializedName("live_session_zoom_link") var zoomLink:String? = null): Serializable, Parcelable{

    // Arguments are positional, so their order must match UpcomingSession's constructor
    // parameters. Subscription, trial, streak, payment and contact fields are not carried over.
    fun toUpcomingSession(): UpcomingSession {
        return UpcomingSession(workout, footer, header, finder, lon, lat, direction, sessionType, activatedBeforeMins, scheduleDateTime, zoomLink)
    }

    // The write order here is the read order in Creator.createFromParcel. A new field must go into
    // the same slot in both methods, or every later read will be shifted.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscriptionCode)
        parcel.writeString(image)
        parcel.writeString(trialId)
        // Booleans travel as ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (paymentDone) 1 else 0)
        // A null object writes only the marker 0 and nothing else, so the reader sees 0 and skips
        // the object's own fields. A non-null object writes 1 and then its contents.
        if (unlock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes straight into this same parcel, so Unlock's reader must
            // consume exactly what its writer produced before the next field of this class is
            // read.
            unlock!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(subscriptionText)
        parcel.writeString(subscriptionTextNumber)
        if (streak == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            streak!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeString(orderId)
        parcel.writeString(currentTime)
        parcel.writeString(scheduleDateTime)
        // timeDiff is written raw, so the -1 default comes back unchanged.
        parcel.writeLong(timeDiff)
        // passedSessionMessage is a non-null String, and the reader asserts non-null with !! when
        // reading it back.
        parcel.writeString(passedSessionMessage)
        parcel.writeString(activationUrl)
        parcel.writeInt(if (checklist) 1 else 0)
        if (blockScreen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            blockScreen!!.writeToParcel(parcel, flags)
        }
        // amount is also non-null and is read back with !!.
        parcel.writeString(amount)
        if (workout == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            workout!!.writeToParcel(parcel, flags)
        }
        if (footer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            footer!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(header)
        if (finder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            finder!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(lon)
        parcel.writeString(lat)
        parcel.writeString(direction)
        parcel.writeString(userPhoto)
        parcel.writeString(headerText)
        if (contactUs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contactUs!!.writeToParcel(parcel, flags)
        }
        parcel.writeLong(endTime)
        parcel.writeString(remarks)
        parcel.writeString(scheduledEndDateTime)
        // For a nullable Int, the marker tells null apart from zero. A value of 0 writes the ints
        // 1 then 0, while null writes only 0.
        if (activatedBeforeMins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(activatedBeforeMins!!)
        }
        parcel.writeString(redirectUrl)
        parcel.writeString(sessionType)
        if (finderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(finderId!!)
        }
        // serviceId follows the same marker-then-value layout as finderId just above it.
        if (serviceId== null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceId!!)
        }
        // zoomLink is the last value written, and it matches the final readString in
        // createFromParcel.
        parcel.writeString(zoomLink)

    }

    // Zero means the parcel holds no file descriptors that need special handling.
    override fun describeContents(): Int {
        return 0
    }

    // A Parcelable.Creator implementation that the companion object exposes as CREATOR.
    class Creator : Parcelable.Creator<Upcoming> {
        // Reads fields in the same order writeToParcel writes them; a 0/1 flag precedes each nullable object or Int
        override fun createFromParcel(parcel: Parcel): Upcoming {
            // Kotlin evaluates constructor arguments left to right, so the reads happen in
            // parameter order. The parameter order must therefore line up with the write order. A
            // present nullable Int consumes two ints: first the marker, then the value.
            return Upcoming(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Unlock.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Streak.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else BlockScreen.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Workout.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Footer.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Finder.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ContactUs.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * newArray returns an array of the requested size with every slot null, as
         * Parcelable.Creator expects for typed arrays.
         */
        override fun newArray(size: Int): Array<Upcoming?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a public static field, which is where the Android framework
         * looks for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Upcoming> = Creator()
    }

}
