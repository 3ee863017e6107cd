/*
 * Holds a customer address as five nullable strings (three address lines, a landmark and a
 * pincode), with Gson key names and Parcelable support. As a data class it gets equals, hashCode,
 * copy and toString over those five properties, and all of them are var, so an instance can change
 * after it is built or unparcelled.
 */
package com.talrolio.fitternity.models.barcode

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use;
 * keys absent from the JSON leave their properties null.
 */
data class CustomerAddress(
    @SerializedName("line1")
    var line1: String? = null,
    @SerializedName("line2")
    var line2: String? = null,
    @SerializedName("line3")
    var line3: String? = null,
    @SerializedName("landmark")
    var landmark: String? = null,
    @SerializedName("pincode")
    var pincode: String? = null
) : Parcelable {
    /**
     * Reads the five values in the order writeToParcel writes them and passes them by position to
     * the primary constructor, so the parameter order must match as well.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(CustomerAddress::class.java.classLoader) as String?,
        parcel.readValue(CustomerAddress::class.java.classLoader) as String?,
        parcel.readValue(CustomerAddress::class.java.classLoader) as String?,
        parcel.readValue(CustomerAddress::class.java.classLoader) as String?,
        parcel.readValue(CustomerAddress::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(line1)
        parcel.writeValue(line2)
        parcel.writeValue(line3)
        parcel.writeValue(landmark)
        parcel.writeValue(pincode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR compiles to the static CREATOR field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<CustomerAddress> {
        override fun createFromParcel(parcel: Parcel): CustomerAddress {
            return CustomerAddress(parcel)
        }

        override fun newArray(size: Int): Array<CustomerAddress?> {
            return arrayOfNulls(size)
        }
    }
}
