/*
 * Declares a Parcelable with no properties, parcelled by hand.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import android.os.Parcel
import android.os.Parcelable

class ColorCodesOld(

) : Parcelable {
    /**
     * Reads nothing, matching writeToParcel, which writes nothing, so a round trip through a
     * Parcel yields a new empty instance.
     */
    constructor(parcel: Parcel) : this(

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColorCodesOld> {
        override fun createFromParcel(parcel: Parcel): ColorCodesOld {
            return ColorCodesOld(parcel)
        }

        override fun newArray(size: Int): Array<ColorCodesOld?> {
            return arrayOfNulls(size)
        }
    }
}
