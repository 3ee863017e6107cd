/*
 * Holds two coupon text lines, a title, a description and an applied flag parsed by Gson, and is
 * Parcelable so the object can be handed between Android components. writeToParcel writes the five
 * values in declaration order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that order.
 */
package com.talrolio.fitternity.models.bookingOutput

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CouponDetails(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("text2")
    var text2: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("applied")
    var applied: Boolean? = null
) : Parcelable {
    /**
     * readValue returns null for a value written as null. An applied flag missing from the JSON
     * therefore stays null after a round trip instead of becoming false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(CouponDetails::class.java.classLoader) as String?,
        parcel.readValue(CouponDetails::class.java.classLoader) as String?,
        parcel.readValue(CouponDetails::class.java.classLoader) as String?,
        parcel.readValue(CouponDetails::class.java.classLoader) as String?,
        parcel.readValue(CouponDetails::class.java.classLoader) as Boolean?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(text)
        parcel.writeValue(text2)
        parcel.writeValue(title)
        parcel.writeValue(description)
        parcel.writeValue(applied)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponDetails> {
        override fun createFromParcel(parcel: Parcel): CouponDetails {
            return CouponDetails(parcel)
        }

        override fun newArray(size: Int): Array<CouponDetails?> {
            return arrayOfNulls(size)
        }
    }
}
