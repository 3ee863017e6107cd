/*
 * Holds the texts of a refund action (a button label, a message, and confirm and cancel labels),
 * mapped by Gson and parcelled as four strings.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RefundAction(
        @SerializedName("btn_text")
        var btnText: String? = null,
        @SerializedName("message")
        var message: String? = null,
        @SerializedName("confirm_btn")
        var confirmBtn: String? = null,
        @SerializedName("cancel_btn")
        var cancelBtn: String? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundAction> = Creator()
    }

    class Creator : Parcelable.Creator<RefundAction> {

        override fun newArray(size: Int): Array<RefundAction?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(`in`: Parcel): RefundAction {
            // Reads the four strings in exactly the order writeToParcel writes them; swapping the
            // order on either side would put, say, the message into btnText.
            return RefundAction(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dst: Parcel, flags: Int) {
        dst.apply {
            // Strings go into the parcel with no presence flag, since Parcel writeString and
            // readString carry null values themselves.
            writeString(btnText)
            writeString(message)
            writeString(confirmBtn)
            writeString(cancelBtn)
        }
    }
}
