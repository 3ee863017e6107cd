/*
 * Models a server reply whose status defaults to 200 and message to empty. Gson fills it using the
 * SerializedName keys, and it implements Parcelable so it can move between Android components.
 * writeToParcel and the Parcel constructor must stay in lockstep: both walk the twelve fields in
 * declaration order. Each nullable field that is not a string writes a 0/1 presence flag before
 * its value. The nested ButtonText and ActivationSuccess objects go through their own
 * writeToParcel and CREATOR.
 */
package com.talrolio.fitternity.models.notification.tenminutesbefore

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TenMinutesResponse(
        val status: Int = 200,
        val message: String = "",
        @SerializedName("sub_header") val subHeader: String? = null,
        @SerializedName("subscription_code") val subscriptionCode: String? = null,
        val footer: String? = null,
        val header: String? = null,
        @SerializedName("button_text") val buttonText: ButtonText? = null,
        @SerializedName("schedule_date_time_text") val passedSessionMessage: String = "",
        @SerializedName("schedule_date_time") val scheduleDateTime: Int? = null,
        val block: Boolean? = null,
        @SerializedName("activation_success") val activationSuccess: ActivationSuccess? = null,
        @SerializedName("unlock_text") val unlockText: String? = null

) : Parcelable {
    /**
     * The !! on message and passedSessionMessage holds because writeToParcel writes those non-null
     * properties. A value is read after a flag only when that flag is nonzero, so null fields
     * consume just one int.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt().takeIf { it != 0 }?.let { ButtonText.CREATOR.createFromParcel(source) },
            source.readString()!!,
            source.readInt().takeIf { it != 0 }?.let { source.readInt() },
            source.readInt().takeIf { it != 0 }?.let { source.readInt() != 0 },
            source.readInt().takeIf { it != 0 }?.let { ActivationSuccess.CREATOR.createFromParcel(source) },
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(status)
        writeString(message)
        writeString(subHeader)
        writeString(subscriptionCode)
        writeString(footer)
        writeString(header)
        // Flag 0 means absent. Flag 1 is followed by the nested object's own fields, which
        // ButtonText.CREATOR must consume exactly.
        if (buttonText == null) {
            writeInt(0)
        } else {
            writeInt(1)
            buttonText.writeToParcel(dest, flags)
        }
        writeString(passedSessionMessage)
        if (scheduleDateTime == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(scheduleDateTime)
        }
        // block takes two ints: false gives 1 then 0, true gives 1 then 1, and null gives only 0.
        // The reader turns the second int back into a Boolean with != 0.
        if (block == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (block) 1 else 0))
        }
        if (activationSuccess == null) {
            writeInt(0)
        } else {
            writeInt(1)
            activationSuccess.writeToParcel(dest, flags)
        }
        writeString(unlockText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TenMinutesResponse> = object : Parcelable.Creator<TenMinutesResponse> {
            override fun createFromParcel(source: Parcel): TenMinutesResponse = TenMinutesResponse(source)
            override fun newArray(size: Int): Array<TenMinutesResponse?> = arrayOfNulls(size)
        }
    }
}
