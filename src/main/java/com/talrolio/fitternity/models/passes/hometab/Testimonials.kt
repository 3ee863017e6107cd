/*
 * Holds the testimonial items and a title given as a list of ThingsToKnowHeader, and parcels both
 * lists by hand with writeValue.
 */
package com.talrolio.fitternity.models.passes.hometab

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talrolio.fitternity.models.home.onepasspre.ThingsToKnowHeader

data class Testimonials(
    @SerializedName("data")
    var data: List<TestimonialItem>? = null,
    @SerializedName("title")
    var title: List<ThingsToKnowHeader>? = null
) : Parcelable {
    /**
     * Each list comes back from readValue as an ArrayList under an unchecked cast; its elements
     * are read with this class's loader, data first, then title, as writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Testimonials::class.java.classLoader) as List<TestimonialItem>?,
        parcel.readValue(Testimonials::class.java.classLoader) as List<ThingsToKnowHeader>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(data)
        parcel.writeValue(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Testimonials> {
        override fun createFromParcel(parcel: Parcel): Testimonials {
            return Testimonials(parcel)
        }

        override fun newArray(size: Int): Array<Testimonials?> {
            return arrayOfNulls(size)
        }
    }
}
