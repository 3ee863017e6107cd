/*
 * Holds a status code, title and message that Gson fills from the annotated JSON keys, and
 * flattens them into an Android Parcel so the object can pass between components. writeToParcel
 * and createFromParcel must handle the same fields in the same order: a presence int for status,
 * then title, then message.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RefundProcessSuccess(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("message") var message: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a null status, 1 precedes the value
        val currentStatus = status
        if (currentStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentStatus)
        }
        parcel.writeString(title)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefundProcessSuccess> {
        override fun createFromParcel(parcel: Parcel): RefundProcessSuccess {
            // The first int decides whether a second one is read, so status 0 is written as 1 then
            // 0 and restores as 0, while a null status writes only 0 and restores as null.
            return RefundProcessSuccess(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<RefundProcessSuccess?> {
            return arrayOfNulls(size)
        }
    }
}
