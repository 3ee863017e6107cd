package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class DobPopup(

) : Parcelable, Serializable {
    constructor(parcel: Parcel) : this(

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DobPopup> {
        override fun createFromParcel(parcel: Parcel): DobPopup {
            return DobPopup(parcel)
        }

        override fun newArray(size: Int): Array<DobPopup?> {
            return arrayOfNulls(size)
        }
    }
}
