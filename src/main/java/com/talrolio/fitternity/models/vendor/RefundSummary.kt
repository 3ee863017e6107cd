/*
 * Carries one field/value pair with an optional refund flag, filled by Gson from the annotated
 * JSON keys and passed between Android components as a Parcelable. The two strings go first, then
 * the flag as a presence int plus a 0/1 value, and createFromParcel reads them back in that order.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RefundSummary(

    @SerializedName("field")
    var field: String? = null,

    @SerializedName("value")
    var value: String? = null,

    @SerializedName("refund_value")
    var refundValue: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(field)
        parcel.writeString(value)
        // 0 marks a null flag, 1 precedes the value
        val currentRefundValue = refundValue
        if (currentRefundValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int: true writes 1 then 1, false writes 1 then 0, and a
            // null flag writes a single 0.
            parcel.writeInt(if (currentRefundValue) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefundSummary> {
        override fun createFromParcel(parcel: Parcel): RefundSummary {
            // Any nonzero second int reads back as true, so only a written 0 restores false.
            return RefundSummary(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<RefundSummary?> {
            return arrayOfNulls(size)
        }
    }
}
