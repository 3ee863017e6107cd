/*
 * Carries five optional strings for a cashback offer banner. Gson maps them from the annotated
 * keys, which differ from the Kotlin property names (for instance textcolor maps to textColor).
 * The object is Parcelable: writeToParcel writes the fields in declaration order, and CREATOR
 * reads them back in the same order. equals and hashCode cover all five fields.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VPCashbackOfferObject(
    @SerializedName("info_btn_text")
    var infoBtnText: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("info_url")
    var infoUrl: String? = null,
    @SerializedName("bg_color")
    var bgColor: String? = null,
    @SerializedName("textcolor")
    var textColor: String? = null

) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VPCashbackOfferObject) return false

        if (infoBtnText != other.infoBtnText) return false
        if (text != other.text) return false
        if (infoUrl != other.infoUrl) return false
        if (bgColor != other.bgColor) return false
        if (textColor != other.textColor) return false

        return true
    }

    override fun hashCode(): Int {
        // With only text set to "a", this starts at 0. The text step gives 31*0 + 97 = 97, and the
        // three null fields that follow each multiply by 31, giving 97 * 29791 = 2889727.
        var result = infoBtnText?.hashCode() ?: 0
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (infoUrl?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(infoBtnText)
        out.writeString(text)
        out.writeString(infoUrl)
        out.writeString(bgColor)
        out.writeString(textColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VPCashbackOfferObject> = object : Parcelable.Creator<VPCashbackOfferObject> {
            // Reads exactly five strings in constructor order. Adding a property needs a matching
            // write and read at the same position.
            override fun createFromParcel(`in`: Parcel) = VPCashbackOfferObject(
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString()
            )

            override fun newArray(size: Int): Array<VPCashbackOfferObject?> =
                arrayOfNulls(size)
        }
    }
}
