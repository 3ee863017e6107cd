/*
 * Holds texts, color strings, an icon value and a bullet list, filled from JSON by Gson, and
 * flattens them into an Android Parcel. writeToParcel emits nine strings and then one string list.
 * createFromParcel rebuilds the object by passing its reads positionally to the constructor, so
 * both sides share one fixed field order.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NoCostEmiData(
    @SerializedName("title") var title: String? = null,
    @SerializedName("disclaimer") var disclaimer: String? = null,
    @SerializedName("popup_title") var popup_title: String? = null,
    @SerializedName("popup_sub_title") var popup_sub_title: String? = null,
    @SerializedName("title_color") var title_color: String? = null,
    @SerializedName("border_color") var border_color: String? = null,
    @SerializedName("text_color") var text_color: String? = null,
    @SerializedName("link_text") var link_text: String? = null,
    @SerializedName("info_icon") var info_icon: String? = null,
    @SerializedName("bullets") var bullets: List<String>? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order is the parcel format: swapping two writeString lines without swapping the
        // matching reads silently exchanges those fields after unparceling.
        parcel.writeString(title)
        parcel.writeString(disclaimer)
        parcel.writeString(popup_title)
        parcel.writeString(popup_sub_title)
        parcel.writeString(title_color)
        parcel.writeString(border_color)
        parcel.writeString(text_color)
        parcel.writeString(link_text)
        parcel.writeString(info_icon)
        // The list goes last, and a null list comes back from createStringArrayList as null while
        // an empty list stays empty.
        parcel.writeStringList(bullets)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoCostEmiData> {
        override fun createFromParcel(parcel: Parcel): NoCostEmiData {
            return NoCostEmiData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<NoCostEmiData?> {
            return arrayOfNulls(size)
        }
    }

}
