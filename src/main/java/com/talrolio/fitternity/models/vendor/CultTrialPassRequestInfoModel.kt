/*
 * A header and text pair mapped from JSON and carried inside CultTrialPassModel's parcel. The
 * Parcel constructor and writeToParcel handle the two strings in the same order, header then text,
 * and null strings round-trip as null.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CultTrialPassRequestInfoModel(

    @SerializedName("header")
    var header: String? = null,
    @SerializedName("text")
    var text: String? = null

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * No flag or length is written here, because the enclosing model writes the presence flag.
     * Reading must therefore consume exactly these two strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<CultTrialPassRequestInfoModel> {
        override fun createFromParcel(parcel: Parcel): CultTrialPassRequestInfoModel {
            return CultTrialPassRequestInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<CultTrialPassRequestInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
