/*
 * Holds a guidelines block that Gson fills from JSON through the SerializedName keys, and makes it
 * Parcelable so it can be passed between Android components. writeToParcel writes the five
 * strings, then the item list behind a presence flag and size, then the optional nested popup.
 * createFromParcel reads back in exactly that order. Because popupData is of the same type,
 * writing and reading recurse until a popup is null.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CovidGuidelinesModel(
    @SerializedName("image") var image: String? = null,
    @SerializedName("header") var header: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("bg_color") var bg_color: String? = null,
    @SerializedName("text_color") var text_color: String? = null,
    @SerializedName("data") var data: List<CovidDGuidelineListData>? = null,
    @SerializedName("popup_data") var popupData: CovidGuidelinesModel? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(header)
        parcel.writeString(title)
        parcel.writeString(bg_color)
        parcel.writeString(text_color)
        // presence flag, then size and each item
        val list = data
        // A 0 flag lets the reader restore null rather than an empty list; an empty list writes 1
        // then size 0.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                // Each item writes its fields inline with no flag of its own, so the reader must
                // call the matching CREATOR once per counted item.
                item.writeToParcel(parcel, flags)
            }
        }
        val popup = popupData
        if (popup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            popup.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CovidGuidelinesModel> {
        override fun createFromParcel(parcel: Parcel): CovidGuidelinesModel {
            val image = parcel.readString()
            val header = parcel.readString()
            val title = parcel.readString()
            val bgColor = parcel.readString()
            val textColor = parcel.readString()
            // Reads must mirror the write order exactly, since any shift misaligns every later
            // field; for example, flag 1 and size 2 are followed by two item records.
            val data: List<CovidDGuidelineListData>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CovidDGuidelineListData>(size)
                var i = 0
                while (i != size) {
                    list.add(CovidDGuidelineListData.CREATOR.createFromParcel(parcel))
                    i++
                }
                list
            }
            // Reuses this same CREATOR, so a popup that has its own popup is read by the same
            // recursive path.
            val popupData = if (parcel.readInt() != 0) CREATOR.createFromParcel(parcel) else null
            return CovidGuidelinesModel(image, header, title, bgColor, textColor, data, popupData)
        }

        override fun newArray(size: Int): Array<CovidGuidelinesModel?> {
            return arrayOfNulls(size)
        }
    }
}
