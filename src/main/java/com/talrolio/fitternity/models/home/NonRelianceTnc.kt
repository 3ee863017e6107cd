/*
 * Holds four optional strings that Gson fills from the JSON keys below and that Android can carry
 * between components as a Parcel.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NonRelianceTnc(
        @SerializedName("agree_text")
        val agreeText: String? = null,
        @SerializedName("terms_condition_text")
        val tncText: String? = null,
        @SerializedName("terms_condition_link")
        val tncLink: String? = null,
        @SerializedName("title")
        val title: String? = null
) : Parcelable {

    /**
     * The write order must match the positional reads in createFromParcel, or values land in the
     * wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agreeText)
        parcel.writeString(tncText)
        parcel.writeString(tncLink)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NonRelianceTnc> {
        override fun createFromParcel(parcel: Parcel): NonRelianceTnc {
            // Each readString fills the next constructor parameter, so a field written as null
            // comes back as null.
            return NonRelianceTnc(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<NonRelianceTnc?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NonRelianceTnc> = Creator()
    }

}
