package com.talrolio.fitternity.models.bookingOutput

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Describes one payment mode with a title, subtitle, value string and optional nested payment
 * options, filled from JSON by Gson and parcelled field by field. The nested options are written
 * into the same parcel after a presence flag and read back by TempOrderPaymentOptions.CREATOR, so
 * that class must read exactly what its writeToParcel wrote.
 */
data class PaymentModesItem(
        @SerializedName("title")
        val title: String? = null,

        @SerializedName("subtitle")
        val subTitle: String? = null,

        @SerializedName("value")
        val value: String? = null,

        @SerializedName("payment_options")
        val paymentOptions: TempOrderPaymentOptions? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(value)
        // Presence flag followed by the nested parcelable
        if (paymentOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Reuses this call's flags so the nested object follows the same parcelling mode.
            paymentOptions.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentModesItem> {
        override fun createFromParcel(parcel: Parcel): PaymentModesItem {
            // Three strings are read first, then the flag decides whether the nested creator
            // consumes the remaining data.
            return PaymentModesItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else TempOrderPaymentOptions.CREATOR.createFromParcel(parcel))
        }

        /**
         * Used by the framework to size arrays of this type while unparcelling.
         */
        override fun newArray(size: Int): Array<PaymentModesItem?> {
            return arrayOfNulls(size)
        }
    }
}
