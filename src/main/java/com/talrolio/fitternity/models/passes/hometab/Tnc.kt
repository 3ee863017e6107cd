package com.talrolio.fitternity.models.passes.hometab

import android.os.Parcel
import android.os.Parcelable

class Tnc(

) : Parcelable {
    constructor(parcel: Parcel) : this(

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tnc> {
        override fun createFromParcel(parcel: Parcel): Tnc {
            return Tnc(parcel)
        }

        override fun newArray(size: Int): Array<Tnc?> {
            return arrayOfNulls(size)
        }
    }
}
