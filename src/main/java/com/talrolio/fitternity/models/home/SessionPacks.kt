/*
 * Describes a session-pack entry that Gson fills from JSON keys and that can be passed between
 * Android components as a Parcelable or stored as a Java Serializable. Parcel support is written
 * by hand: writeToParcel emits the fields in a fixed order, and the nested Creator reads them back
 * in that same order to rebuild the object. Nullable Int fields and the nested Finder and Service
 * objects are guarded by an int presence flag. Strings are written directly, because
 * Parcel.writeString accepts null.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its field
 * null. The key "_id" fills subscriptionCode, and "ins_text" fills insDuration.
 */
data class SessionPacks (
    @SerializedName("end_date")
    val endDate: String? = null,

    @SerializedName("finder_id")
    val finderId: Int? = null,

    @SerializedName("finder_name")
    val finderName: String? = null,

    @SerializedName("service_name")
    val serviceName: String? = null,

    @SerializedName("button_type")
    val buttonType: String? = null,

    @SerializedName("subscription_text")
    val subscriptionText: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("finder")
    val finder: Finder? = null,

    @SerializedName("sessions_left")
    val sessionsLeft: String? = null,

    @SerializedName("left_text")
    val leftText: String? = null,

    @SerializedName("valid_date")
    val validDate: String? = null,

    @SerializedName("detail_text")
    val detailText: String? = null,

    @SerializedName("service")
    val service: Service? = null,

    @SerializedName("service_id")
    val serviceId: Int? = null,

    @SerializedName("finder_location")
    val finderLocation: String? = null,

    @SerializedName("total_session_text")
    val totalSessionText: String? = null,

    @SerializedName("finder_address")
    val finderAddress: String? = null,

    @SerializedName("_id")
    val subscriptionCode: Int? = null,

    @SerializedName("button_title")
    val buttonTitle: String? = null,

    @SerializedName("valid_text")
    val validText: String? = null,

    @SerializedName("no_of_sessions")
    val noOfSessions: String? = null,

    @SerializedName("start_date")
    val startDate: String? = null,

    @SerializedName("before_start_message")
    val beforeStartMessage: String? = null,

    @SerializedName("ins_title")
    var insTitle: String? = null,

    @SerializedName("ins_text")
    var insDuration: String? = null,

    @SerializedName("session_type")
    var sessionType: String? = null

): Parcelable,Serializable {

    // Returning 0 says the parcel holds no file descriptors.
    override fun describeContents():Int {
        return 0
    }


    // The write order here is the parcel layout. Adding, removing or moving a field means changing
    // createFromParcel at the same position, or every later read will be shifted.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(endDate)
        // A nullable Int is written as a flag and then the value. For example, finderId = 42
        // writes 1 and then 42, while null writes only 0, so the reader must test the flag before
        // it reads the value.
        if (finderId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(finderId)
        }
        out.writeString(finderName)
        out.writeString(serviceName)
        out.writeString(buttonType)
        out.writeString(subscriptionText)
        out.writeString(title)
        // The nested Finder writes its own fields straight after the flag, and the reader rebuilds
        // it with Finder.CREATOR. Service below follows the same pattern.
        if (finder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            finder.writeToParcel(out, flags)
        }
        out.writeString(sessionsLeft)
        out.writeString(leftText)
        out.writeString(validDate)
        out.writeString(detailText)
        if (service == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            service.writeToParcel(out, flags)
        }
        if (serviceId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(serviceId)
        }
        out.writeString(finderLocation)
        out.writeString(totalSessionText)
        out.writeString(finderAddress)
        if (subscriptionCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subscriptionCode)
        }
        out.writeString(buttonTitle)
        out.writeString(validText)
        out.writeString(noOfSessions)
        out.writeString(startDate)
        out.writeString(beforeStartMessage)
        out.writeString(insTitle)
        out.writeString(insDuration)
        out.writeString(sessionType)
    }


    class Creator : Parcelable.Creator<SessionPacks> {
        /**
         * The arguments are read positionally in the exact order writeToParcel wrote them. Each
         * conditional argument reads its 0/1 flag first and only reads the value or nested object
         * when the flag is not 0.
         */
        override fun createFromParcel(parcel: Parcel) = SessionPacks(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Finder.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Service.CREATOR.createFromParcel(parcel),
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
                parcel.readString()
        )

        /**
         * This returns a null-filled array of the requested size, which the framework uses when
         * unparcelling arrays of this type.
         */
        override fun newArray(size: Int): Array<SessionPacks?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<SessionPacks> = Creator()
    }
}
