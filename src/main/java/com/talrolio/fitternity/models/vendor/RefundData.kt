/*
 * Gathers the content of a refund screen as Gson-mapped fields that can be parcelled: header and
 * title texts, nested RefundDetails, RefundAction and RefundTerms, and a list of
 * MemberShipDataItem. writeToParcel and Creator.createFromParcel share one field order. Each
 * nested value is preceded by a 0/1 presence flag and is handled by its own writeToParcel or
 * CREATOR, so each nested type's layout must also match on both sides.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.talrolio.fitternity.models.passes.manage_your_pass.MemberShipDataItem
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class RefundData(
        @SerializedName("header")
        var header: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("refund_details")
        var refundDdetails: RefundDetails? = null,
        @SerializedName("refund_action")
        var refundAction: RefundAction? = null,
        @SerializedName("terms")
        var terms: RefundTerms? = null,
        @SerializedName("refund_data")
        var refundData: List<MemberShipDataItem>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundData> = Creator()
    }

    class Creator : Parcelable.Creator<RefundData> {
        override fun newArray(size: Int): Array<RefundData?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(`in`: Parcel): RefundData {
            return RefundData(
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else RefundDetails.CREATOR.createFromParcel(`in`),
                    if (`in`.readInt() == 0) null else RefundAction.CREATOR.createFromParcel(`in`),
                    if (`in`.readInt() == 0) null else RefundTerms.CREATOR.createFromParcel(`in`),
                    if (`in`.readInt() == 0) null else ArrayList<MemberShipDataItem>().apply {
                        // The count is read once, when the range is built, right after the
                        // presence flag. A list of 3 items arrives as 1, 3 and then three item
                        // records, while an empty list arrives as 1, 0 and comes back empty rather
                        // than null.
                        for (i in 0 until `in`.readInt()) {
                            // parcelableCreator looks up the Parcelable creator of
                            // MemberShipDataItem at runtime instead of naming it directly.
                            add(parcelableCreator<MemberShipDataItem>().createFromParcel(`in`))
                        }
                    }
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dst: Parcel, flags: Int) {
        dst.apply {
            writeString(header)
            writeString(title)
            refundDdetails?.run {
                writeInt(1)
                refundDdetails!!.writeToParcel(dst, flags)
            } ?: writeInt(0)
            refundAction?.run {
                writeInt(1)
                refundAction!!.writeToParcel(dst, flags)
            } ?: writeInt(0)
            terms?.run {
                writeInt(1)
                terms!!.writeToParcel(dst, flags)
            } ?: writeInt(0)
            refundData?.run {
                writeInt(1)
                writeInt(refundData!!.size)
                refundData!!.forEach { item -> item.writeToParcel(dst, flags) }
            } ?: writeInt(0)
        }
    }
}
