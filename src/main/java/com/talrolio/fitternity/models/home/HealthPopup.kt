package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class HealthPopup(

) : Parcelable, Serializable {
    constructor(parcel: Parcel) : this(

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HealthPopup> {
        override fun createFromParcel(parcel: Parcel): HealthPopup {
            return HealthPopup(parcel)
        }

        override fun newArray(size: Int): Array<HealthPopup?> {
            return arrayOfNulls(size)
        }
    }
}
