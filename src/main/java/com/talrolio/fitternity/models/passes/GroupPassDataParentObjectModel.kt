/*
 * Wraps an optional GroupPassData under the JSON key group_pass_data and parcels it as a presence
 * int, followed by the nested object's own fields when it is present.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GroupPassDataParentObjectModel(
        @SerializedName("group_pass_data") var groupPassData: GroupPassData? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {

            // The nested data is written inline rather than through writeParcelable, so the reader
            // must call GroupPassData.CREATOR directly right after a 1 flag.
            groupPassData.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }

        }
    }

    class Creator : Parcelable.Creator<GroupPassDataParentObjectModel> {
        override fun createFromParcel(parcel: Parcel): GroupPassDataParentObjectModel {
            return GroupPassDataParentObjectModel(
                    parcel.readInt().let { if (it == 0) null else GroupPassData.CREATOR.createFromParcel(parcel) }
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<GroupPassDataParentObjectModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<GroupPassDataParentObjectModel> = Creator()
    }
}
