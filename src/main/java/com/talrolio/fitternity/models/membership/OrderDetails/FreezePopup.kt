/*
 * Holds a popup's title and message, read from JSON by Gson and passed between components as a
 * Parcelable. FreezeMembership writes this popup inline into its own parcel.
 */
package com.talrolio.fitternity.models.membership.OrderDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FreezePopup(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("message")
        var message: String? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * Title is written before message, which is the order the Parcel constructor reads them back.
     * Either value may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FreezePopup> {
        override fun createFromParcel(parcel: Parcel): FreezePopup {
            return FreezePopup(parcel)
        }

        override fun newArray(size: Int): Array<FreezePopup?> {
            return arrayOfNulls(size)
        }
    }
}
