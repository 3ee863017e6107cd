/*
 * Holds contact details that Gson reads from the SerializedName keys and that travel through a
 * Parcel as four strings. Each field is a nullable String, so writeString and readString carry
 * null values directly and no presence flags are needed. createFromParcel relies on its
 * constructor arguments being evaluated left to right, which matches the order used when writing.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContactUs(
        @SerializedName("contact_text")
        var contactText: String? = null,
        @SerializedName("contact_image")
        var contactImage: String? = null,
        @SerializedName("contact_no")
        var contactNumber: String? = null,
        @SerializedName("text")
        var text: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contactText)
        parcel.writeString(contactImage)
        parcel.writeString(contactNumber)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ContactUs> {
        override fun createFromParcel(parcel: Parcel): ContactUs {
            return ContactUs(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * The array is returned all null; the caller fills it with instances read from the parcel.
         */
        override fun newArray(size: Int): Array<ContactUs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactUs> = Creator()
    }
}
