/*
 * Holds display data for a brand's stripe, parsed by Gson and made Parcelable so it can be
 * embedded inside a parcelled Brand. writeToParcel writes the six strings in declaration order,
 * and Creator reads them back in that same order. Brand calls these directly, after its own
 * presence flag.
 */
package com.talrolio.fitternity.models.search.brandsearch

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StripeData(
        @SerializedName("title") val title: String? = null,
        @SerializedName("background-color") val backgroundColor: String? = null,
        @SerializedName("text_color") val textColor: String = "#ffffff",
        @SerializedName("background") val background: String? = null,
        @SerializedName("header") val header: String = "",
        @SerializedName("sub_title") val subTitle: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(backgroundColor)
        parcel.writeString(textColor)
        parcel.writeString(background)
        parcel.writeString(header)
        parcel.writeString(subTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StripeData> {
        override fun createFromParcel(parcel: Parcel): StripeData {
            // textColor, header and subTitle are non-null and so are always written, which is why
            // their reads use !!; title, backgroundColor and background may come back null.
            return StripeData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StripeData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StripeData> = Creator()
    }
}
