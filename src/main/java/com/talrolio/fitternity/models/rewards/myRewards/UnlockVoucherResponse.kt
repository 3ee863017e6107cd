/*
 * Holds a status, optional call-to-action text, URL, message and list of CouponDetail items,
 * mapped from JSON by Gson. It is parceled as a presence flag and count for the list, then each
 * coupon's own fields, then the scalar fields. Creator reads that same sequence back, so both
 * sides must change together.
 */
package com.talrolio.fitternity.models.rewards.myRewards

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UnlockVoucherResponse(
        @SerializedName("coupon_detail")
        val couponDetail: ArrayList<CouponDetail>? = null,

        @SerializedName("status")
        val status: Int = 0,

        @SerializedName("cta")
        val cta: String? = null,

        @SerializedName("url")
        val deepLinkUrl: String? = null,

        @SerializedName("message")
        val message: String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The leading 0 or 1 flag records whether the list is null, so a null list and an empty
        // list (flag 1, size 0) come back distinct.
        if (this.couponDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.couponDetail.size)
            val len = this.couponDetail.size
            var index = 0
            while (index < len) {
                // Each coupon writes its six fields inline with no separator, so the reader
                // depends on CouponDetail.createFromParcel consuming exactly those six.
                this.couponDetail[index].writeToParcel(parcel, flags)
                index += 1
            }
        }
        parcel.writeInt(this.status)
        parcel.writeString(this.cta)
        parcel.writeString(this.deepLinkUrl)
        parcel.writeString(this.message)
    }

    override fun describeContents(): Int {
        return 0
    }


    class Creator : Parcelable.Creator<UnlockVoucherResponse> {
        override fun createFromParcel(parcel: Parcel): UnlockVoucherResponse {
            val couponDetail: ArrayList<com.talrolio.fitternity.models.rewards.myRewards.CouponDetail>?
            if (parcel.readInt() == 0) {
                couponDetail = null
            } else {
                val readInt = parcel.readInt()
                // Capacity comes from the stored count. For example, a list written with 2 coupons
                // gives readInt 2 and two createFromParcel calls.
                couponDetail = java.util.ArrayList(readInt)
                var i = 0
                while (i < readInt) {
                    couponDetail.add(com.talrolio.fitternity.models.rewards.myRewards.CouponDetail.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // The remaining reads must follow the list and keep the write order: status, cta,
            // deepLinkUrl, message.
            return UnlockVoucherResponse(couponDetail,
                    parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<UnlockVoucherResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * This is a static field that Android looks up to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR = Creator()
    }
}
