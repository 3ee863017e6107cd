/*
 * Maps a membership upgrade offer from JSON and writes it to a Parcel by hand, field by field in
 * declaration order.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MembershipProUpgrade(
    @SerializedName("applied")
    var applied: Boolean? = null,
    @SerializedName("bg_image")
    var bgImage: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("info_text")
    var infoText: String? = null,
    @SerializedName("info_url")
    var infoUrl: String? = null,
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("text_color")
    var textColor: String? = null,
    @SerializedName("special_price")
    var specialPrice: String? = null,
    @SerializedName("show_toggle")
    var showToggle: Boolean? = null
) : Parcelable {
    /**
     * Reads the values back in the order writeToParcel writes them. The two Booleans go through
     * readValue so that a null survives, while the strings use readString, which pairs only with
     * writeString.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    )

    /**
     * Example: applied = null and showToggle = true are written as a null marker and a Boolean
     * value, so both come back unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(applied)
        parcel.writeString(bgImage)
        parcel.writeString(image)
        parcel.writeString(infoText)
        parcel.writeString(infoUrl)
        parcel.writeString(price)
        parcel.writeString(description)
        parcel.writeString(textColor)
        parcel.writeString(specialPrice)
        parcel.writeValue(showToggle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances and arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<MembershipProUpgrade> {
        override fun createFromParcel(parcel: Parcel): MembershipProUpgrade {
            return MembershipProUpgrade(parcel)
        }

        override fun newArray(size: Int): Array<MembershipProUpgrade?> {
            return arrayOfNulls(size)
        }
    }
}
