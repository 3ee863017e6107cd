/*
 * Holds a trial filter header and its text, which Gson fills from upper-case JSON keys. The
 * constructor gives default colours, an empty header text and an empty description list. The six
 * fields go to a Parcel and come back in the same order.
 */
package com.talrolio.fitternity.models.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrialFilter (
        @SerializedName("HEADER_COLOR")
        val headerColor: String = "#fff",

        @SerializedName("HEADER_TEXT")
        val headerText: String = "",

        @SerializedName("HEADER_BACKGROUND")
        val headerBackground: String = "#222",

        @SerializedName("ICON")
        val icon: String? = null,

        @SerializedName("TEXT")
        val text: String? = null,

        @SerializedName("DESCRIPTION")
        val description: ArrayList<String> = ArrayList(),

        ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(headerColor)
                parcel.writeString(headerText)
                parcel.writeString(headerBackground)
                parcel.writeString(icon)
                parcel.writeString(text)
                // The description list is written last, so createStringArrayList reads it after
                // the two nullable strings.
                parcel.writeStringList(description)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<TrialFilter> {
                override fun createFromParcel(parcel: Parcel): TrialFilter {
                        // The three header strings and the list are non-null, so the !! calls rely
                        // on a parcel written by writeToParcel; if a null is read at those
                        // positions, the call throws NullPointerException.
                        return TrialFilter(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString(),
                                parcel.readString(),
                                parcel.createStringArrayList()!!)
                }

                override fun newArray(size: Int): Array<TrialFilter?> {
                        return arrayOfNulls(size)
                }
        }
}
