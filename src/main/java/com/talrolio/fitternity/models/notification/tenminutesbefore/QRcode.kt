/*
 * Wraps one nullable string that Gson reads from the JSON key text, and carries it through a
 * Parcel as a single string.
 */
package com.talrolio.fitternity.models.notification.tenminutesbefore

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QRcode(
        @SerializedName("text") val qrText: String? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )
    override fun describeContents() = 0

    /**
     * A null qrText is written as a null string and read back as null, so the round trip keeps it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(qrText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QRcode> {
            override fun createFromParcel(source: Parcel): QRcode = QRcode(source)
            override fun newArray(size: Int): Array<QRcode?> = arrayOfNulls(size)
        }
    }


}
