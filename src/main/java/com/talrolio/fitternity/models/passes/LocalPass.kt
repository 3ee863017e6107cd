/*
 * Carries three optional texts, filled from JSON keys by Gson, across Android Parcels, with
 * writeToParcel and CREATOR together defining the parcel layout.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocalPass(
    @SerializedName("header") val header: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("button_text") val buttonText: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order header, description, buttonText must match the positional readString
        // calls in createFromParcel, or the values land in the wrong fields.
        parcel.writeString(header)
        parcel.writeString(description)
        parcel.writeString(buttonText)
    }

    override fun describeContents(): Int {
        // Returns 0 because only strings are written and no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocalPass> {
        override fun createFromParcel(parcel: Parcel): LocalPass {
            return LocalPass(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LocalPass?> {
            return arrayOfNulls(size)
        }
    }

}
