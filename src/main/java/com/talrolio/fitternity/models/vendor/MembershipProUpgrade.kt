package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MembershipProUpgrade(
    @SerializedName("applied")
    var applied: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(MembershipProUpgrade::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(applied)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MembershipProUpgrade> {
        override fun createFromParcel(parcel: Parcel): MembershipProUpgrade {
            return MembershipProUpgrade(parcel)
        }

        override fun newArray(size: Int): Array<MembershipProUpgrade?> {
            return arrayOfNulls(size)
        }
    }
}
