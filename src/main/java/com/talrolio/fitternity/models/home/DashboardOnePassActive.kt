/*
 * Describes a dashboard card with an image, title, body text, button text and three colour
 * strings, all optional and filled by Gson from JSON. It flattens to a Parcel as seven strings in
 * constructor order. CREATOR rebuilds it by reading seven strings back by position.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DashboardOnePassActive(
        @SerializedName("image") var image: String? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("text") var text: String? = null,
        @SerializedName("btn_text") var btn_text: String? = null,
        @SerializedName("bg_color") var bg_color: String? = null,
        @SerializedName("text_color") var text_color: String? = null,
        @SerializedName("btn_text_color") var btn_text_color: String? = null

) : Parcelable {
    /**
     * No type marker or count is written, so adding or reordering a field means changing
     * writeToParcel and createFromParcel together, or the strings land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(image)
        writeString(title)
        writeString(text)
        writeString(btn_text)
        writeString(bg_color)
        writeString(text_color)
        writeString(btn_text_color)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardOnePassActive> = object : Parcelable.Creator<DashboardOnePassActive> {
            override fun createFromParcel(ins: Parcel): DashboardOnePassActive = with(ins) {
                DashboardOnePassActive(readString(), readString(), readString(), readString(), readString(), readString(), readString())
            }

            override fun newArray(size: Int): Array<DashboardOnePassActive?> = arrayOfNulls(size)
        }
    }
}
