/*
 * Carries a message text, a background colour string and an icon URL, filled by Gson from the msg,
 * background_color and icon keys, and passed between Android components through a Parcel; all
 * three are nullable, so a missing key stays null.
 */
package com.talrolio.fitternity.models.bookingOutput

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PremiumSessionMessage(@SerializedName("msg")val msg:String? = null,
                                 @SerializedName("background_color")val backgroundColor:String? = null,
                                 @SerializedName("icon")val iconUrl:String? = null):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msg)
        parcel.writeString(backgroundColor)
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PremiumSessionMessage> {
        override fun createFromParcel(parcel: Parcel): PremiumSessionMessage {
            // Kotlin evaluates arguments left to right, so the three reads line up with msg,
            // backgroundColor and iconUrl in the order writeToParcel wrote them.
            return PremiumSessionMessage(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<PremiumSessionMessage?> {
            return arrayOfNulls(size)
        }
    }

}
