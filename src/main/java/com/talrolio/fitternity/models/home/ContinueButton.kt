/*
 * Holds a title and url pair filled by Gson from JSON and passed between Android components as a
 * Parcelable, with Serializable also declared.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContinueButton(@SerializedName("title") val title: String? = null,
                          @SerializedName("url") val url: String? = null) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContinueButton> = object : Parcelable.Creator<ContinueButton> {
            // Reads the two strings in the same order writeToParcel writes them, title then url;
            // swapping the order on either side would swap the two fields.
            override fun createFromParcel(source: Parcel): ContinueButton = ContinueButton(source.readString(), source.readString())
            override fun newArray(size: Int): Array<ContinueButton?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(url)
    }
}
