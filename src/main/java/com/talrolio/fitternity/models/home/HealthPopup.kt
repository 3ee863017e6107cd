/*
 * Holds Gson-decoded popup content (message, title, image and button title) that can cross
 * component boundaries as a Parcelable or a Serializable. The hand-written parcel code writes the
 * four strings in the order message, title, image, buttonTitle, and the Parcel constructor reads
 * them back in that same order.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HealthPopup(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("button_title")
    var buttonTitle: String? = null
) : Parcelable, Serializable {
    /**
     * All four slots are String?, so a mismatch with writeToParcel would not throw. For example,
     * reading title first would put the message text into title.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(HealthPopup::class.java.classLoader) as String?,
        parcel.readValue(HealthPopup::class.java.classLoader) as String?,
        parcel.readValue(HealthPopup::class.java.classLoader) as String?,
        parcel.readValue(HealthPopup::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(message)
        parcel.writeValue(title)
        parcel.writeValue(image)
        parcel.writeValue(buttonTitle)
    }

    /**
     * Returns 0 because no property holds a file descriptor, which is the only content this flag
     * describes.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HealthPopup> {
        override fun createFromParcel(parcel: Parcel): HealthPopup {
            return HealthPopup(parcel)
        }

        override fun newArray(size: Int): Array<HealthPopup?> {
            return arrayOfNulls(size)
        }
    }
}
