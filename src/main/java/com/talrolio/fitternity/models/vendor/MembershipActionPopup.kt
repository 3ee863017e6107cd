/*
 * Holds a popup with an optional title and an optional list of message lines. Gson fills it from
 * JSON, and it is copied through a Parcel as two values: the title string, then the string list.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MembershipActionPopup(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("message")
        var message: List<String>? = null

        )
    : Parcelable {
    /**
     * createStringArrayList returns null when writeStringList stored a null list, which it marks
     * with a length of -1. An empty list comes back as an empty list. This keeps null and empty
     * distinct after a round trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createStringArrayList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The list must come after title, because the Parcel constructor reads title first.
        parcel.writeStringList(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MembershipActionPopup> {
        override fun createFromParcel(parcel: Parcel): MembershipActionPopup {
            return MembershipActionPopup(parcel)
        }

        override fun newArray(size: Int): Array<MembershipActionPopup?> {
            return arrayOfNulls(size)
        }
    }
}
