/*
 * A Parcelable with an empty primary constructor. The Parcel constructor reads nothing and
 * writeToParcel writes nothing, so each parceled Address comes back blank.
 */
package com.talrolio.fitternity.models.search.recommended

import android.os.Parcel
import android.os.Parcelable

class Address(

) : Parcelable {
    constructor(parcel: Parcel) : this(

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
