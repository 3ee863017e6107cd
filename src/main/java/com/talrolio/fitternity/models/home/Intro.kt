/*
 * Holds Gson-decoded header, text and image strings and passes them between Android components as
 * a Parcelable. Unlike most of the sibling models it is not Serializable. The parcel holds text,
 * header and image in that order, and the Parcel constructor reads them back in the same order.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Intro(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("image")
    var image: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Intro::class.java.classLoader) as String?,
        parcel.readValue(Intro::class.java.classLoader) as String?,
        parcel.readValue(Intro::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(text)
        parcel.writeValue(header)
        parcel.writeValue(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that a static field of that name exists, which Android's Parcel looks up to
     * rebuild an Intro.
     */
    companion object CREATOR : Parcelable.Creator<Intro> {
        override fun createFromParcel(parcel: Parcel): Intro {
            return Intro(parcel)
        }

        override fun newArray(size: Int): Array<Intro?> {
            return arrayOfNulls(size)
        }
    }
}
