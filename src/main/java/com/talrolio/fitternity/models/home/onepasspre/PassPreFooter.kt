/*
 * Holds six nullable footer strings (button text and color, border color, link, text color and
 * title), which Gson fills from the JSON keys on each field. The object can also be flattened into
 * a Parcel to move between Android components. A Parcel keeps values by position only, so
 * writeToParcel and createFromParcel must list the fields in the same order.
 */
package com.talrolio.fitternity.models.home.onepasspre

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PassPreFooter(
    @SerializedName("btn_text")
    var btnText: String? = null,
    @SerializedName("btn_color")
    var btnColor: String? = null,
    @SerializedName("border_color")
    var borderColor: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("text_color")
    var textColor: String? = null,
    @SerializedName("title")
    var title: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so a missing value comes back as null after a round trip.
        parcel.writeString(btnText)
        parcel.writeString(btnColor)
        parcel.writeString(borderColor)
        parcel.writeString(url)
        parcel.writeString(textColor)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PassPreFooter> {
        override fun createFromParcel(parcel: Parcel): PassPreFooter {
            return PassPreFooter(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PassPreFooter?> {
            return arrayOfNulls(size)
        }
    }
}
