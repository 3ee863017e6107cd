package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

class MembershipRegularBenefits(

) : Parcelable {
    constructor(parcel: Parcel) : this(

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MembershipRegularBenefits> {
        override fun createFromParcel(parcel: Parcel): MembershipRegularBenefits {
            return MembershipRegularBenefits(parcel)
        }

        override fun newArray(size: Int): Array<MembershipRegularBenefits?> {
            return arrayOfNulls(size)
        }
    }
}
