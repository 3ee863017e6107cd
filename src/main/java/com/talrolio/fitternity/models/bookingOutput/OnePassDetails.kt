package com.talrolio.fitternity.models.bookingOutput

import android.os.Parcel
import android.os.Parcelable

class OnePassDetails(

) : Parcelable {
    constructor(parcel: Parcel) : this(

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnePassDetails> {
        override fun createFromParcel(parcel: Parcel): OnePassDetails {
            return OnePassDetails(parcel)
        }

        override fun newArray(size: Int): Array<OnePassDetails?> {
            return arrayOfNulls(size)
        }
    }
}
