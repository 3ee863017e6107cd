package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

class WhyFitternityHeader(

) : Parcelable {
    constructor(parcel: Parcel) : this(

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WhyFitternityHeader> {
        override fun createFromParcel(parcel: Parcel): WhyFitternityHeader {
            return WhyFitternityHeader(parcel)
        }

        override fun newArray(size: Int): Array<WhyFitternityHeader?> {
            return arrayOfNulls(size)
        }
    }
}
