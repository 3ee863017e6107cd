/*
 * Holds a contact text, an image value and a contact number from JSON, and makes them Parcelable
 * as three strings.
 */
package com.talrolio.fitternity.models.home.onepasspre

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PassContact(@SerializedName("contact_text") var contactText: String? = null,
                       @SerializedName("contact_image") var contactNmage: String? = null,
                       @SerializedName("contact_no") var contactNo: String? = null): Parcelable {
    /**
     * readString returns null for a string that was written as null, so all three fields survive
     * the round trip without presence flags. The reads must follow the write order in
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contactText)
        parcel.writeString(contactNmage)
        parcel.writeString(contactNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this creator to rebuild PassContact values from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PassContact> {
        override fun createFromParcel(parcel: Parcel): PassContact {
            return PassContact(parcel)
        }

        override fun newArray(size: Int): Array<PassContact?> {
            return arrayOfNulls(size)
        }
    }

}
