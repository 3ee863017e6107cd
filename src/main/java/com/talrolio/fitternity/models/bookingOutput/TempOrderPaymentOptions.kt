/*
 * Groups the payment methods offered for a temporary order: a list of strings giving their order,
 * plus one optional object per method, parsed by Gson and carried through a Parcel. writeToParcel
 * writes the list first. Then, for wallet, upi, gpay, emi and cod in turn, it writes a 0/1
 * presence flag, followed by that object's own data when it is present. createFromParcel reads in
 * exactly the same sequence, so adding or reordering a field means changing both methods together.
 */
package com.talrolio.fitternity.models.bookingOutput

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class TempOrderPaymentOptions(@SerializedName("payment_options_order")
                                   val paymentOptionsOrder: ArrayList<String>? = null,
                                   @SerializedName("wallet")
                                   val wallet: Wallet? = null,
                                   @SerializedName("upi")
                                   val upi: UPI? = null,
                                   @SerializedName("googlepay")
                                   val gpay: GPay? = null,
                                   @SerializedName("emi")
                                   val emi: Emi? = null,
                                   @SerializedName("cod")
                                   val cod: Cod? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(paymentOptionsOrder)
        // A null method becomes a lone 0; for example, with only upi set, the stream after the
        // list is 0, 1, the UPI data, 0, 0, 0.
        if (wallet == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            wallet.writeToParcel(parcel, flags)
        }
        if (upi == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            upi.writeToParcel(parcel, flags)
        }
        if (gpay == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            gpay.writeToParcel(parcel, flags)
        }
        if (emi == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            emi.writeToParcel(parcel, flags)
        }
        if (cod == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            cod.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TempOrderPaymentOptions> {
        override fun createFromParcel(parcel: Parcel): TempOrderPaymentOptions {
            // Each flag is read before deciding whether to hand the parcel to that type's CREATOR,
            // so skipping a flag read would shift every field after it.
            return TempOrderPaymentOptions(
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else Wallet.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else UPI.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else GPay.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Emi.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Cod.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TempOrderPaymentOptions?> {
            return arrayOfNulls(size)
        }
    }
}
