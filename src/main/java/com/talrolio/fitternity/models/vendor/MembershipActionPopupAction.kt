/*
 * Holds the popup text for a membership action as two optional strings, title and message. Gson
 * fills them from JSON keys of the same names. It round-trips through a Parcel as title followed
 * by message, and MembershipAction writes it inline after a presence flag.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

    data class MembershipActionPopupAction(
            @SerializedName("title")
            var title: String? = null,
            @SerializedName("message")
            var message: String? = null

    )
        : Parcelable {
        /**
         * Reads title before message. Swapping the writes in writeToParcel would swap the two
         * values with no error. Nulls survive because Parcel strings carry their own null marker.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MembershipActionPopupAction> {
            override fun createFromParcel(parcel: Parcel): MembershipActionPopupAction {
                return MembershipActionPopupAction(parcel)
            }

            override fun newArray(size: Int): Array<MembershipActionPopupAction?> {
                return arrayOfNulls(size)
            }
        }
    }
