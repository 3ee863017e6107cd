/*
 * Holds address-prompt flags and texts plus an optional RequiredInfoHeader under the key size,
 * which Gson fills from JSON and the Parcelable code carries between components. Each nullable
 * Boolean and the nested header writes a presence int before its value, so null survives the round
 * trip. createFromParcel reads the values by position in the same order that writeToParcel writes
 * them.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.talrolio.fitternity.models.fitsquad.postregister.RequiredInfoHeader
import com.google.gson.annotations.SerializedName

data class VPMembershipProUpgrade(@SerializedName("address_required") var addressRequired: Boolean? = null,
                                  @SerializedName("address_header") var address_header: String? = null,
                                  @SerializedName("size") var size: RequiredInfoHeader? = null,
                                  @SerializedName("address_text") var addressText: String? = null,
                                  @SerializedName("address_compulsary") var addressCompulsary: Boolean? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Boolean takes two ints: 0 alone means null, and 1 is followed by 1 for true
        // or 0 for false. For example, false writes 1, 0, and null writes just 0.
        if (addressRequired == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (addressRequired!!) 1 else 0)
        }
        dest.writeString(address_header)
        if (size == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The header writes its own fields inline, and the reader hands the same stretch of
            // the parcel to RequiredInfoHeader.CREATOR.
            size!!.writeToParcel(dest, flags)
        }
        dest.writeString(addressText)
        if (addressCompulsary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (addressCompulsary!!) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<VPMembershipProUpgrade> {
        override fun createFromParcel(source: Parcel): VPMembershipProUpgrade {
            // Arguments run left to right, so the flag readInt happens before the value readInt,
            // and any nonzero value reads back as true.
            return VPMembershipProUpgrade(if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString(),
                    if (source.readInt() == 0) null else RequiredInfoHeader.CREATOR.createFromParcel(source)
                    , source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<VPMembershipProUpgrade?> {

            return arrayOfNulls(size)
        }


    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VPMembershipProUpgrade> = Creator()
    }
}
