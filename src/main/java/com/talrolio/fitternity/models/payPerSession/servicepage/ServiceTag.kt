/*
 * Holds a tag's icon, text, background colour and title as strings from Gson. It is parcelled as
 * four positional strings, and nulls are kept on both write and read.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ServiceTag(
        @SerializedName("icon")
        var icon: String? = null,
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("background_color")
        var backgroundColor: String? = null,
        @SerializedName("title")
        var title: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match the four readString calls in createFromParcel, because Parcel has
     * no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.icon)
        dest.writeString(this.text)
        dest.writeString(this.backgroundColor)
        dest.writeString(this.title)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ServiceTag> = object : Parcelable.Creator<ServiceTag> {
            // Each readString fills the constructor parameter at the same position as its write.
            override fun createFromParcel(source: Parcel): ServiceTag = ServiceTag(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )

            override fun newArray(size: Int): Array<ServiceTag?> = arrayOfNulls(size)
        }
    }
}
