/*
 * Holds the texts of a refund breakdown and a list of RefundSummary entries, mapped by Gson and
 * parcelled in a fixed field order that writeToParcel and Creator.createFromParcel share.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RefundDetails(
        @SerializedName("header")
        var header: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("summary")
        var summary: List<RefundSummary>? = null,
        @SerializedName("note")
        var note: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundDetails> = Creator()
    }

    class Creator : Parcelable.Creator<RefundDetails> {

        override fun newArray(size: Int): Array<RefundDetails?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(`in`: Parcel): RefundDetails {
            return RefundDetails(
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else ArrayList<RefundSummary>().apply {
                        // Reads the size written after the presence flag, then that many
                        // RefundSummary records. A null summary is a lone 0 and stays null, while
                        // an empty list is 1, 0.
                        for (i in 0 until `in`.readInt()) {
                            add(RefundSummary.CREATOR.createFromParcel(`in`))
                        }
                    },
                    `in`.readString()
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
            summary?.run {
                writeInt(1)
                writeInt(summary!!.size)
                summary!!.forEach { item ->
                    item.writeToParcel(dst, flags)
                }
            } ?: writeInt(0)
            // note is written after the summary block, so it is also read last; reading it
            // correctly depends on the list consuming exactly its own records first.
            writeString(note)
        }
    }
}
