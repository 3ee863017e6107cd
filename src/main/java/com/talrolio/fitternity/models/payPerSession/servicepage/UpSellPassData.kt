/*
 * Holds upsell pass content that Gson fills from the JSON keys in each @SerializedName, and
 * carries it between Android components as a Parcelable. The Parcel constructor reads values in
 * exactly the order writeToParcel writes them. Any field that is added, removed or reordered must
 * therefore change in both places, or every later value shifts. CREATOR is the entry point the
 * platform uses to rebuild an instance through that constructor.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpSellPassData(
        @SerializedName("text") var text: String? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("image") var image: String? = null,
        @SerializedName("passimage") var passimage: String? = null,
        @SerializedName("header1") var header1: String? = null,
        @SerializedName("header1_color") var header1Color: String? = null,
        @SerializedName("header2") var header2: String? = null,
        @SerializedName("header2_color") var header2Color: String? = null,
        @SerializedName("subheader") var subHeader: String? = null,
        @SerializedName("desc_header") var descHeader: String? = null,
        @SerializedName("notes") var notes: MutableList<String>? = null,
        @SerializedName("sub_text") var subText: String? = null,
        @SerializedName("button_text") var buttonText: String? = null,
        @SerializedName("button_color") var buttonColor: String? = null,
        @SerializedName("ratecards") var ratecards: MutableList<PassRateCardData>? = null) : Parcelable {
    /**
     * Thirteen nullable strings and one string list are read positionally; notes relies on
     * createStringArrayList matching writeStringList.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.createStringArrayList(),
            source.readString(),
            source.readString(),
            source.readString(),
            // presence flag, then size and the items
            if (source.readInt() == 0) null
            else MutableList(source.readInt()) { PassRateCardData.CREATOR.createFromParcel(source) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        writeString(title)
        writeString(image)
        writeString(passimage)
        writeString(header1)
        writeString(header1Color)
        writeString(header2)
        writeString(header2Color)
        writeString(subHeader)
        writeString(descHeader)
        // A null notes list round-trips as null rather than as an empty list.
        writeStringList(notes )
        writeString(subText)
        writeString(buttonText)
        writeString(buttonColor)
        // The local copy lets the null check smart-cast the mutable property.
        val cards = ratecards
        // A null list writes only 0, while an empty list writes 1 and then 0, so the reader
        // restores an empty list. For example, two cards write 1, 2, and then each card.
        if (cards == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(cards.size)
            for (data in cards) {
                // Each card writes its own fields, which the reader parses back with
                // PassRateCardData.CREATOR.
                data.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpSellPassData> = object : Parcelable.Creator<UpSellPassData> {
            override fun createFromParcel(source: Parcel): UpSellPassData = UpSellPassData(source)
            override fun newArray(size: Int): Array<UpSellPassData?> = arrayOfNulls(size)
        }
    }
}
