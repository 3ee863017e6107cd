/*
 * Corporate login response that Gson parses from JSON and that is carried between Android
 * components as a Parcelable. The parcel holds the flagged status, then message, tempId and
 * senderId, and createFromParcel reads them back in exactly that order. A change of order on
 * either side would shift every later field.
 */
package com.talrolio.fitternity.models.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CorporateLoginResponse(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("temp_id")
    var tempId: String? = null,
    @SerializedName("sender_id")
    var senderId: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // A 0/1 presence flag precedes the nullable status.
        val currentStatus = status
        if (currentStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(currentStatus)
        }
        writeString(message)
        writeString(tempId)
        writeString(senderId)
    }

    class Creator : Parcelable.Creator<CorporateLoginResponse> {
        /**
         * A null status is written as a single 0 and read back as null. A status of 200 is written
         * as 1 and then 200, and is restored as 200.
         */
        override fun createFromParcel(parcel: Parcel) = CorporateLoginResponse(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<CorporateLoginResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CorporateLoginResponse> = Creator()
    }
}
