package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class PersonalTraining(

) : Parcelable, Serializable {
    constructor(parcel: Parcel) : this(

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonalTraining> {
        override fun createFromParcel(parcel: Parcel): PersonalTraining {
            return PersonalTraining(parcel)
        }

        override fun newArray(size: Int): Array<PersonalTraining?> {
            return arrayOfNulls(size)
        }
    }
}
