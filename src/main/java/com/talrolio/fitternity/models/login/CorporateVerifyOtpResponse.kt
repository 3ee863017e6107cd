/*
 * Holds fields that Gson maps from the JSON keys in @SerializedName, including a nested
 * CustomerData, and is Parcelable so it can move between Android components. Nullable Boolean and
 * Int values are written as a presence int followed by the value, because Parcel has no nullable
 * primitives. Strings and the nested object go in directly, and both directions keep one fixed
 * order.
 */
package com.talrolio.fitternity.models.login

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.CustomerData
import com.google.gson.annotations.SerializedName

data class CorporateVerifyOtpResponse(
    @SerializedName("verified")
    var verified: Boolean?  = null,
    @SerializedName("status")
    var  status: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("customer_data")
    var customerData: CustomerData? = null
): Parcelable {
    /**
     * Fields are read in the order verified, status, message, token, customerData, matching
     * writeToParcel. This class's loader is passed so the nested object's class can be resolved.
     */
    constructor(parcel: Parcel) : this(
        // nullable values are stored as a presence flag followed by the value
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(CorporateVerifyOtpResponse::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are stored as a presence flag followed by the value
        val verified = verified
        // The local copies let the null checks smart-cast the mutable properties.
        if (verified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (verified) 1 else 0)
        }
        val status = status
        // Example: status = 200 writes 1 then 200, and status = null writes only 0.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(message)
        parcel.writeString(token)
        // A null customerData is written as a null marker, and readParcelable returns null for it.
        parcel.writeParcelable(customerData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through a static CREATOR field, and naming the companion CREATOR
     * provides it.
     */
    companion object CREATOR : Parcelable.Creator<CorporateVerifyOtpResponse> {
        override fun createFromParcel(parcel: Parcel): CorporateVerifyOtpResponse {
            return CorporateVerifyOtpResponse(parcel)
        }

        override fun newArray(size: Int): Array<CorporateVerifyOtpResponse?> {
            return arrayOfNulls(size)
        }
    }
}
