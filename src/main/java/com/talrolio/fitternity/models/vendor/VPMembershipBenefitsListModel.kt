/*
 * One benefit row of a membership listing, made of an image string and a text. Gson maps the row,
 * and it passes through Parcels with both strings written and read in the same order.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The JSON key image lands in the property icon, so serialized data uses image while Kotlin code
 * uses icon.
 */
data class VPMembershipBenefitsListModel(
    @SerializedName("image")
    var icon: String? = null,
    @SerializedName("text")
    var text: String? = null

) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VPMembershipBenefitsListModel) return false

        if (icon != other.icon) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = icon?.hashCode() ?: 0
        // For example, icon null and text "a" give 31*0 + 97 = 97.
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(icon)
        out.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VPMembershipBenefitsListModel> = object : Parcelable.Creator<VPMembershipBenefitsListModel> {
            override fun createFromParcel(`in`: Parcel) = VPMembershipBenefitsListModel(
                `in`.readString(),
                `in`.readString()
            )

            override fun newArray(size: Int): Array<VPMembershipBenefitsListModel?> =
                arrayOfNulls(size)
        }
    }
}
