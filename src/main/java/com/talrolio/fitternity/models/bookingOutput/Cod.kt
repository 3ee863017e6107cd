package com.talrolio.fitternity.models.bookingOutput

import android.os.Parcel
import android.os.Parcelable

class Cod(

) : Parcelable {
    constructor(parcel: Parcel) : this(

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cod> {
        override fun createFromParcel(parcel: Parcel): Cod {
            return Cod(parcel)
        }

        override fun newArray(size: Int): Array<Cod?> {
            return arrayOfNulls(size)
        }
    }
}
