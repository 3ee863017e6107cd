/*
 * Holds a button's label, image link and optional Popup, filled by Gson from JSON and passed as a
 * Parcelable. The popup is written behind a 1 or 0 marker and read back with Popup.CREATOR only
 * when that marker is non-zero.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KnowMoreButton(
    @SerializedName("popup") val popup: Popup? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("image") val imageLink: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if(it == 0) null else Popup.CREATOR.createFromParcel(parcel)},
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The order here (popup marker, text, image link) must match the private constructor, because
     * Fitsquad nests these values inside its own parcel and any shift corrupts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        popup?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(text)
        parcel.writeString(imageLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<KnowMoreButton> {
        override fun createFromParcel(parcel: Parcel): KnowMoreButton {
            return KnowMoreButton(parcel)
        }

        override fun newArray(size: Int): Array<KnowMoreButton?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KnowMoreButton> = Creator()
    }
}
