/*
 * Holds a cashback image, title and description as nullable, mutable strings that Gson maps by
 * their snake_case keys, and makes the three Parcelable. The Parcel constructor reads the three
 * values in the order writeToParcel writes them and passes them by position to the primary
 * constructor.
 */
package com.talrolio.fitternity.models.bookingOutput

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CashbackDetails(
    @SerializedName("cashback_image")
    var cashback_image: String? = null,
    @SerializedName("cashback_title")
    var cashback_title: String? = null,
    @SerializedName("cashback_description")
    var cashback_description: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(CashbackDetails::class.java.classLoader) as String?,
        parcel.readValue(CashbackDetails::class.java.classLoader) as String?,
        parcel.readValue(CashbackDetails::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(cashback_image)
        parcel.writeValue(cashback_title)
        parcel.writeValue(cashback_description)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR is emitted as the static field Android looks for when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CashbackDetails> {
        override fun createFromParcel(parcel: Parcel): CashbackDetails {
            return CashbackDetails(parcel)
        }

        override fun newArray(size: Int): Array<CashbackDetails?> {
            return arrayOfNulls(size)
        }
    }
}
