/*
 * Carries a refund response, a status code plus optional RefundData, that Gson fills from JSON
 * keys and that travels between Android components as a Parcelable.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Refund(

        @SerializedName("status")
        var status: Int? = null,
        @SerializedName("data")
        var data: RefundData? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Refund> = Creator()
    }

    class Creator : Parcelable.Creator<Refund> {

        override fun newArray(size: Int): Array<Refund?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(`in`: Parcel): Refund {
            // Reads in the same order writeToParcel wrote: a flag, then status only when the flag
            // is nonzero, then a second flag, then the nested RefundData. A status of 5 arrives as
            // 1,5 and a null status as a lone 0.
            return Refund(
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else RefundData.CREATOR.createFromParcel(`in`)
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dst: Parcel, flags: Int) {
        dst.apply {
            status?.run {
                writeInt(1)
                writeInt(status!!)
            } ?: writeInt(0)
            data?.run {
                writeInt(1)
                data!!.writeToParcel(dst, flags)
            } ?: writeInt(0)
        }
    }
}
