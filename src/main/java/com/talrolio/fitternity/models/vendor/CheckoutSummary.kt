/*
 * CheckoutSummary holds display strings, an optional knowMore flag and an optional nested checkout
 * button, which Gson fills from the annotated keys. It serializes them to an Android Parcel in
 * constructor order, which puts line2 before line1. Nullable non-string values carry an int
 * presence flag first. knowMore is then stored as an int, and checkout as the button's own parcel
 * data.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckoutSummary(
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("back_image")
        val backImage: String? = null,
        @SerializedName("know_more")
        val knowMore: Boolean? = null,
        @SerializedName("line2")
        val line2: String? = null,
        @SerializedName("line1")
        val line1: String? = null,
        @SerializedName("checkout_button")
        val checkout: KnowMoreButton? = null) : Parcelable {
    /**
     * Example: knowMore=false writes int 1 and then int 0. Here flag 1 is seen, and readInt() != 0
     * yields false. A null knowMore writes only int 0 and reads back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else KnowMoreButton.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(backImage)
        if (knowMore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as int 1 or 0, and the reader maps any non-zero value to true.
            parcel.writeInt(if (knowMore) 1 else 0)
        }
        parcel.writeString(line2)
        parcel.writeString(line1)
        // The button's body is written only after flag 1. KnowMoreButton.CREATOR on the read side
        // must consume exactly what its writeToParcel produced here.
        if (checkout == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            checkout.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutSummary> {
        override fun createFromParcel(parcel: Parcel): CheckoutSummary {
            return CheckoutSummary(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutSummary?> {
            return arrayOfNulls(size)
        }
    }

}
