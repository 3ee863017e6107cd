/*
 * Holds footer texts, a contact number and an email parsed from JSON by Gson, and makes them
 * Parcelable so they can be written to a Parcel and rebuilt from it; writeToParcel and
 * Creator.createFromParcel must handle the six strings in the same order.
 */
package com.talrolio.fitternity.models.passes.hometab.onepasspost

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PassFooter(
    @SerializedName("text")
    val textOne: String? = null,
    @SerializedName("button_text")
    val textTwo: String? = null,
    @SerializedName("contact_no")
    val contactNo: String? = null,
    @SerializedName("display_contact_no")
    val displayContactNo: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("email_text")
    val emailText: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the six fields in constructor order, nulls included, so createFromParcel can read
     * them back by position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(textOne)
            writeString(textTwo)
            writeString(contactNo)
            writeString(displayContactNo)
            writeString(email)
            writeString(emailText)
        }
    }

    class Creator : Parcelable.Creator<PassFooter> {

        override fun createFromParcel(parcel: Parcel): PassFooter {
            return PassFooter(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PassFooter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PassFooter> = Creator()
    }
}
