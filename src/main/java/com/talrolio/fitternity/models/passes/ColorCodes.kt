/*
 * Holds five nullable colour strings, each mapped by Gson from a snake_case key and left null when
 * that key is absent. As a data class, its equality and copy use all five values, and it crosses
 * Android components as a Parcelable found through the CREATOR companion.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ColorCodes(
    @SerializedName("title_color")
    var titleColor: String? = null,
    @SerializedName("text_color")
    var textColor: String? = null,
    @SerializedName("cash_back_color")
    var cashBackColor: String? = null,
    @SerializedName("price_color")
    var priceColor: String? = null,
    @SerializedName("remark_color")
    var remarkColor: String? = null
) : Parcelable {
    /**
     * Reads the five values in the order writeToParcel writes them, title first and remark last; a
     * swap in one place only would hand, say, the price colour to the remark field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(ColorCodes::class.java.classLoader) as String?,
        parcel.readValue(ColorCodes::class.java.classLoader) as String?,
        parcel.readValue(ColorCodes::class.java.classLoader) as String?,
        parcel.readValue(ColorCodes::class.java.classLoader) as String?,
        parcel.readValue(ColorCodes::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(titleColor)
        parcel.writeValue(textColor)
        parcel.writeValue(cashBackColor)
        parcel.writeValue(priceColor)
        parcel.writeValue(remarkColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColorCodes> {
        override fun createFromParcel(parcel: Parcel): ColorCodes {
            return ColorCodes(parcel)
        }

        override fun newArray(size: Int): Array<ColorCodes?> {
            return arrayOfNulls(size)
        }
    }
}
