/*
 * A titled list of icon-and-text items, read from the JSON keys data and title and parceled by
 * hand.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CultVPHowItWorks(
    @SerializedName("data")
    var data: List<CultVPHowItWorksData>? = null,
    @SerializedName("title")
    var title: String? = null
) : Parcelable {
    /**
     * Reads data, then title, as writeToParcel writes them. The list comes back as an ArrayList
     * whose CultVPHowItWorksData items are rebuilt through their generated creator, and either
     * value may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(CultVPHowItWorks::class.java.classLoader) as List<CultVPHowItWorksData>?,
        parcel.readValue(CultVPHowItWorks::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(data)
        parcel.writeValue(title)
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
