package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

class CultVPRatecardOfferTag(

) : Parcelable {
    constructor(parcel: Parcel) : this(

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CultVPRatecardOfferTag> {
        override fun createFromParcel(parcel: Parcel): CultVPRatecardOfferTag {
            return CultVPRatecardOfferTag(parcel)
        }

        override fun newArray(size: Int): Array<CultVPRatecardOfferTag?> {
            return arrayOfNulls(size)
        }
    }
}
