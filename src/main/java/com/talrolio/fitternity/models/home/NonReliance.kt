package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class NonReliance(

) : Parcelable, Serializable {
    constructor(parcel: Parcel) : this(

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NonReliance> {
        override fun createFromParcel(parcel: Parcel): NonReliance {
            return NonReliance(parcel)
        }

        override fun newArray(size: Int): Array<NonReliance?> {
            return arrayOfNulls(size)
        }
    }
}
