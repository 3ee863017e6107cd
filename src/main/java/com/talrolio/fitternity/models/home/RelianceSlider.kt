package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

class RelianceSlider(

) : Parcelable {
    constructor(parcel: Parcel) : this(

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelianceSlider> {
        override fun createFromParcel(parcel: Parcel): RelianceSlider {
            return RelianceSlider(parcel)
        }

        override fun newArray(size: Int): Array<RelianceSlider?> {
            return arrayOfNulls(size)
        }
    }
}
