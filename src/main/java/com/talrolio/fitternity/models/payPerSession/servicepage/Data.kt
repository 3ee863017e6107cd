/*
 * Holds a Service, a PendingPayment and a share message parsed by Gson, and parcels all three by
 * hand with writeValue in that order.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("service")
    var service: Service? = null,
    @SerializedName("pending_payment")
    var pendingPayment: PendingPayment? = null,
    @SerializedName("share_message")
    var shareMessage: String? = null
) : Parcelable {
    /**
     * Reads service, pending payment, then share message, matching writeToParcel; readValue
     * rebuilds the two objects with this class's loader, and writeValue throws for any object
     * Parcel cannot flatten, such as one neither Parcelable nor Serializable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Data::class.java.classLoader) as Service?,
        parcel.readValue(Data::class.java.classLoader) as PendingPayment?,
        parcel.readValue(Data::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(service)
        parcel.writeValue(pendingPayment)
        parcel.writeValue(shareMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
