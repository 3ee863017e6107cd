/*
 * Holds the payment block of an attended-session notification. Gson fills it from JSON through the
 * serialized names, and as a Parcelable it can be passed between Android components. The parcel
 * constructor must read in the same order writeToParcel writes: sub header, header, then the
 * flagged order id.
 */
package com.talrolio.fitternity.models.notification.tenminutesbefore.attended

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Payment(@SerializedName("sub_header") val subHeader : String? = null, @SerializedName("header") val header : String? = null, @SerializedName("order_id") val orderId : Int? = null) : Parcelable {
    /**
     * The third value reads a flag int first. A flag of 0 gives a null order id without reading
     * anything more. Any other flag reads the id itself, so an id of 0 comes back as 0, not null.
     */
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readInt().let { if (it == 0) null else source.readInt() }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(subHeader)
        writeString(header)
        // A null order id is written as a single 0 flag; otherwise a 1 flag precedes the value
        if (orderId == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(orderId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Payment> = object : Parcelable.Creator<Payment> {
            override fun createFromParcel(source: Parcel): Payment = Payment(source)
            override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
        }
    }
}
