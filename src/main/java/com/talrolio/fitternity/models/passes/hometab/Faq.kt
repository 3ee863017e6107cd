/*
 * Holds a url and header, like the Faq in the passes package but mapped from the keys url and
 * header and parcelled by hand.
 */
package com.talrolio.fitternity.models.passes.hometab

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Faq(
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("header")
    var header: String? = null
) : Parcelable {
    /**
     * Reads url then header, the order writeToParcel writes them; both are String?, so a mismatch
     * would swap the texts without an error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Faq::class.java.classLoader) as String?,
        parcel.readValue(Faq::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(url)
        parcel.writeValue(header)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Faq> {
        override fun createFromParcel(parcel: Parcel): Faq {
            return Faq(parcel)
        }

        override fun newArray(size: Int): Array<Faq?> {
            return arrayOfNulls(size)
        }
    }
}
