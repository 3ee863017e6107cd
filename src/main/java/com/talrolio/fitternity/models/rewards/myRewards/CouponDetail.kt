/*
 * Holds one coupon's code, amount, quantity, claimed count and texts, mapped from JSON keys by
 * Gson and passable between Android components as a Parcelable.
 */
package com.talrolio.fitternity.models.rewards.myRewards

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CouponDetail(
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("amount")
        val amount: String? = null,

        @SerializedName("quantity")
        val quantity: Int = 0,

        @SerializedName("claimed")
        val claimed: Int = 0,

        @SerializedName("text")
        val text: String? = null,

        @SerializedName("usage_text")
        val usageText: String? = null) : Parcelable {
    /**
     * Parcel stores no field names, so this write order must match the argument order read back in
     * Creator.createFromParcel; reordering either side swaps values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.code)
        parcel.writeString(this.amount)
        parcel.writeInt(this.quantity)
        parcel.writeInt(this.claimed)
        parcel.writeString(this.text)
        parcel.writeString(this.usageText)
    }

    override fun describeContents(): Int = 0


    class Creator : Parcelable.Creator<CouponDetail> {
        override fun createFromParcel(parcel: Parcel): CouponDetail {
            // Reads code, amount, quantity, claimed, text and usageText in the same order
            // writeToParcel wrote them.
            return CouponDetail(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CouponDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
