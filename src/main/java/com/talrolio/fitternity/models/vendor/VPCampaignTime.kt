/*
 * Holds the six string fields of a campaign timer block. Gson fills them from the JSON keys named
 * in each annotation, and the object is passed between Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order, and CREATOR reads them back in that same
 * order into the constructor, so the two must change together. equals and hashCode compare all six
 * fields and treat two nulls as equal.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VPCampaignTime(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("end_date")
    var end_date: String? = null,
    @SerializedName("bg_color")
    var bg_color: String? = null,
    @SerializedName("title_color")
    var title_color: String? = null,
    @SerializedName("timer_color")
    var timer_color: String? = null,
    @SerializedName("timer_text_color")
    var timer_text_color: String? = null

) : Parcelable {
    /**
     * Zero means the parcel carries no file descriptors, since only strings are written.
     */
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VPCampaignTime) return false

        if (title != other.title) return false
        if (end_date != other.end_date) return false
        if (bg_color != other.bg_color) return false
        if (title_color != other.title_color) return false
        if (timer_color != other.timer_color) return false
        if (timer_text_color != other.timer_text_color) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 before the running total is multiplied by 31, so when all six fields
        // are null the result is 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (end_date?.hashCode() ?: 0)
        result = 31 * result + (bg_color?.hashCode() ?: 0)
        result = 31 * result + (title_color?.hashCode() ?: 0)
        result = 31 * result + (timer_color?.hashCode() ?: 0)
        result = 31 * result + (timer_text_color?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(end_date)
        out.writeString(bg_color)
        out.writeString(title_color)
        out.writeString(timer_color)
        out.writeString(timer_text_color)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VPCampaignTime> = object : Parcelable.Creator<VPCampaignTime> {
            // The arguments are read by position, so their order must match writeToParcel exactly.
            // A missing or reordered read shifts every later field into the wrong property.
            override fun createFromParcel(`in`: Parcel) = VPCampaignTime(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()
            )

            override fun newArray(size: Int): Array<VPCampaignTime?> =
                    arrayOfNulls(size)
        }
    }
}
