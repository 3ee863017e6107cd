/*
 * Pairs a header with an optional list of RewardsOption entries and makes the pair Parcelable.
 * Each option is written by calling its own writeToParcel inline, after a presence flag and a
 * count, and createFromParcel rebuilds the list by calling RewardsOption.CREATOR once per counted
 * item, so both classes must agree on the per-item layout.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ResponseData(
    @SerializedName("header") val header: String? = null,
    @SerializedName("rewards_option") val rewardsOption: List<RewardsOption>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        // 0 marks a null list, 1 precedes the size and the items
        val options = rewardsOption
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            for (option in options) {
                // Items carry no null markers or class names of their own, so the reader relies
                // only on the count; two options produce 1, 2, then each option's three strings.
                option.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseData> {
        override fun createFromParcel(parcel: Parcel): ResponseData {
            val header = parcel.readString()
            val options: ArrayList<RewardsOption>?
            if (parcel.readInt() == 0) {
                options = null
            } else {
                val size = parcel.readInt()
                // An empty list is written as 1 then 0, so it reads back as an empty list, not
                // null.
                options = ArrayList(size)
                repeat(size) {
                    options.add(RewardsOption.CREATOR.createFromParcel(parcel))
                }
            }
            return ResponseData(header, options)
        }

        override fun newArray(size: Int): Array<ResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
