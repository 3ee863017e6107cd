package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class CampaignMain(

) : Parcelable, Serializable {
    constructor(parcel: Parcel) : this(

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignMain> {
        override fun createFromParcel(parcel: Parcel): CampaignMain {
            return CampaignMain(parcel)
        }

        override fun newArray(size: Int): Array<CampaignMain?> {
            return arrayOfNulls(size)
        }
    }
}
