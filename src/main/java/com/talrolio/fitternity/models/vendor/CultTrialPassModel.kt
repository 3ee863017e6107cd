/*
 * Header and footer text plus an optional nested CultTrialPassRequestInfoModel, mapped from JSON
 * and parcelable. A presence flag comes before the nested object, so a null request_info reads
 * back as null rather than as an empty object.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CultTrialPassModel(

    @SerializedName("header")
    var header: String? = null,
    @SerializedName("footer")
    var footer: String? = null,
    @SerializedName("request_info")
    var request_info: CultTrialPassRequestInfoModel? = null

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else CultTrialPassRequestInfoModel.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(footer)
        // The flag is written before delegating so the reader knows whether to call the nested
        // creator.
        if (request_info == null) parcel.writeInt(0) else parcel.writeInt(1).also { request_info!!.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<CultTrialPassModel> {
        override fun createFromParcel(parcel: Parcel): CultTrialPassModel {
            return CultTrialPassModel(parcel)
        }

        override fun newArray(size: Int): Array<CultTrialPassModel?> {
            return arrayOfNulls(size)
        }
    }
}
