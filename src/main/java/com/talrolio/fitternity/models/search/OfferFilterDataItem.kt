/*
 * Holds one offer filter entry that Gson fills from the JSON keys in the SerializedName
 * annotations, and copies it into an Android Parcel and back. A Parcel holds no field names, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.talrolio.fitternity.models.search

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.vendor.PopupData
import com.google.gson.annotations.SerializedName

data class OfferFilterDataItem(
        @SerializedName("know_more")
        val knowMore: PopupData? = null,

        @SerializedName("icon")
        val icon: String? = null,

        @SerializedName("description")
        val description: List<String>? = null,

        @SerializedName("text")
        val text: String? = null,

        @SerializedName("slug")
        val slug: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag precedes the nested PopupData
        if (knowMore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // PopupData writes its fields inline with no length prefix, so PopupData.CREATOR must
            // read back exactly what it writes, or icon and every later field shift.
            knowMore.writeToParcel(parcel, flags)
        }
        parcel.writeString(icon)
        parcel.writeStringList(description)
        parcel.writeString(text)
        parcel.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferFilterDataItem> {
        override fun createFromParcel(parcel: Parcel): OfferFilterDataItem {
            // Arguments follow the write order: the presence int, PopupData only when that int is
            // not 0, then icon, description, text, slug; a null description comes back null.
            return OfferFilterDataItem(
                    if (parcel.readInt() == 0) null else PopupData.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<OfferFilterDataItem?> {
            return arrayOfNulls(size)
        }
    }

}
