/*
 * Describes a call-to-action button: text, text and background colour strings, and a target url.
 * Gson deserializes it, and it is made Parcelable so it can be embedded inside VPExploreData's
 * parcel. writeToParcel writes the four strings in order, and CREATOR reads them back in that
 * order.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VPExploreCTAData(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("text_color")
    var text_color: String? = null,
    @SerializedName("bg_color")
    var bg_color: String? = null,
    @SerializedName("url")
    var url: String? = null

) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VPExploreCTAData) return false

        // A null field compares equal only to another null.
        if (text != other.text) return false
        if (text_color != other.text_color) return false
        if (bg_color != other.bg_color) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (text_color?.hashCode() ?: 0)
        result = 31 * result + (bg_color?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    /**
     * VPExploreData calls this directly and then expects its own next value to follow these four
     * strings. The number of writes here must therefore stay in step with the reads in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(text_color)
        out.writeString(bg_color)
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VPExploreCTAData> = object : Parcelable.Creator<VPExploreCTAData> {
            override fun createFromParcel(`in`: Parcel) = VPExploreCTAData(
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString()
            )

            override fun newArray(size: Int): Array<VPExploreCTAData?> =
                arrayOfNulls(size)
        }
    }
}
