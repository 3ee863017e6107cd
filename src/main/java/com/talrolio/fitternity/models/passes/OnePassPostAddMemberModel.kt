/*
 * Pairs a status string with an optional GroupPassDataParentObjectModel payload parsed by Gson,
 * and flattens both into a Parcel, handing the payload to its own writeToParcel and CREATOR.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OnePassPostAddMemberModel(

    @SerializedName("status")
    var status:String? = null,

    @SerializedName("data")
    var data:GroupPassDataParentObjectModel? = null

) : Parcelable {
    // data is preceded by a presence flag: 0 = null, 1 = present
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else GroupPassDataParentObjectModel.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            // The flag goes first so the constructor can decide whether to call the payload's
            // CREATOR; a null payload writes only the 0, with nothing after it.
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Required by Parcelable; rebuilds instances through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<OnePassPostAddMemberModel> {
        override fun createFromParcel(parcel: Parcel): OnePassPostAddMemberModel {
            return OnePassPostAddMemberModel(parcel)
        }

        override fun newArray(size: Int): Array<OnePassPostAddMemberModel?> {
            return arrayOfNulls(size)
        }
    }
}
