package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

class CultVPHowItWorks(

) : Parcelable {
    constructor(parcel: Parcel) : this(

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CultVPHowItWorks> {
        override fun createFromParcel(parcel: Parcel): CultVPHowItWorks {
            return CultVPHowItWorks(parcel)
        }

        override fun newArray(size: Int): Array<CultVPHowItWorks?> {
            return arrayOfNulls(size)
        }
    }
}
