/*
 * Holds one button's text, colours, key and url, which Gson fills from JSON and which can be
 * passed as a Parcelable. writeToParcel writes the five strings in constructor order, and the
 * Creator reads them back by position, so null strings round-trip through writeString and
 * readString.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VPMoreButtons(@SerializedName("text") var text: String? = null,
                         @SerializedName("color") var color: String? = null,
                         @SerializedName("key") var key: String? = null,
                         @SerializedName("bg_color") var bg_color: String? = null,
                         @SerializedName("url") var url: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(color)
        dest.writeString(key)
        dest.writeString(bg_color)
        dest.writeString(url)
    }

    class Creator : Parcelable.Creator<VPMoreButtons> {
        override fun createFromParcel(source: Parcel): VPMoreButtons {
            // Arguments run left to right, so the reads fill text, color, key, bg_color and url in
            // the order they were written. Reordering either side would swap values between
            // fields.
            return VPMoreButtons(source.readString(),source.readString(),source.readString(),source.readString(),source.readString())
        }

        override fun newArray(size: Int): Array<VPMoreButtons?> {
           return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VPMoreButtons> = Creator();
    }
}
