/*
 * Wraps an optional CustomerAddress under the JSON key "customer_address" and parcels it as one
 * nullable tagged value. Because its only parameter has a default, Kotlin also generates a
 * no-argument constructor that deserializers can use.
 */
package com.talrolio.fitternity.models.CustomerDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talrolio.fitternity.models.barcode.CustomerAddress

data class CustomerDetailsRewardAddress(
    @SerializedName("customer_address")
    var customerAddress: CustomerAddress? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(CustomerDetailsRewardAddress::class.java.classLoader) as CustomerAddress?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(customerAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Parcel looks up to
     * rebuild single instances and arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<CustomerDetailsRewardAddress> {
        override fun createFromParcel(parcel: Parcel): CustomerDetailsRewardAddress {
            return CustomerDetailsRewardAddress(parcel)
        }

        override fun newArray(size: Int): Array<CustomerDetailsRewardAddress?> {
            return arrayOfNulls(size)
        }
    }
}
