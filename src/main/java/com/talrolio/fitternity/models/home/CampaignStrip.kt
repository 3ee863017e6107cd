package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

class CampaignStrip(

) : Parcelable {
    constructor(parcel: Parcel) : this(

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignStrip> {
        override fun createFromParcel(parcel: Parcel): CampaignStrip {
            return CampaignStrip(parcel)
        }

        override fun newArray(size: Int): Array<CampaignStrip?> {
            return arrayOfNulls(size)
        }
    }
}
