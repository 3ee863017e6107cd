/*
 * Carries one member's email, name, phone and gender, filled by Gson from snake_case keys or set
 * directly because the fields are var. The member moves between Android components as a Parcel.
 * writeToParcel and the nested Creator handle the four strings strictly in that order.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddMemberForPassModel(@SerializedName("customer_email")
                                         var customerEmail: String?=null,
                            @SerializedName("customer_name")
                                         var customerName: String?=null,
                            @SerializedName("customer_phone")
                                         var customerPhone: String?=null,
                            @SerializedName("gender")
                                         var customerGender:String? = null): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customerEmail)
        out.writeString(customerName)
        out.writeString(customerPhone)
        // Gender goes last, so the Creator's fourth readString must fill customerGender.
        out.writeString(customerGender)
    }

    override fun describeContents(): Int {
       // Zero, since the parcel holds only strings and no file descriptors.
       return 0
    }

    class Creator : Parcelable.Creator<AddMemberForPassModel> {
        override fun createFromParcel(parcel: Parcel): AddMemberForPassModel {
            // Positional arguments follow the write order: email, name, phone, gender; reordering
            // either side swaps values silently.
            return AddMemberForPassModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddMemberForPassModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddMemberForPassModel> = Creator()
    }
}
