/*
 * Carries a note's text and its text colour as nullable strings, which Gson reads from JSON and
 * which travel through a Parcel as two strings in a fixed order.
 */
package com.talrolio.fitternity.models.home.onepasspost

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PassNoteSection(
    @SerializedName("text")
    var text:String?=null,
    @SerializedName("text_color")
    var textColor:String?=null):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PassNoteSection> {
        override fun createFromParcel(parcel: Parcel): PassNoteSection {
            // Reads text before textColor, the same order writeToParcel used; a null written with
            // writeString reads back as null.
            return PassNoteSection(parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<PassNoteSection?> {
            return arrayOfNulls(size)
        }
    }
}
