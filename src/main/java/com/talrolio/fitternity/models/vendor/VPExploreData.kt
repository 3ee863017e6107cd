/*
 * Pairs a text string with an optional nested VPExploreCTAData, both read by Gson, and flattens
 * them into one Parcel. The CTA is written inline after the text, behind an int marker. CREATOR
 * reads the marker to decide whether to rebuild the CTA through VPExploreCTAData.CREATOR.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VPExploreData (
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("cta")
        var cta: VPExploreCTAData? = null)

    : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VPExploreData) return false

        if (text != other.text) return false
        // Delegates to VPExploreCTAData.equals, so two instances match only when every CTA field
        // matches or both CTAs are null.
        if (cta != other.cta) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (cta?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        // presence flag, then the nested object inline
        val cta = this.cta
        if (cta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cta.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VPExploreData> = object : Parcelable.Creator<VPExploreData> {
            override fun createFromParcel(`in`: Parcel) = VPExploreData(
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else VPExploreCTAData.CREATOR.createFromParcel(`in`)
            )

            override fun newArray(size: Int): Array<VPExploreData?> =
                    arrayOfNulls(size)
        }
    }
}
