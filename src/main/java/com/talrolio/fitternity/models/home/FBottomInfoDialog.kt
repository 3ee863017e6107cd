/*
 * Holds a bottom dialog's title, message lines and note as Gson fills them from the serialized
 * names, and carries them between Android components as a Parcelable. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, so the two must always be changed
 * together.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FBottomInfoDialog (
        @SerializedName("title")
        var title: String? = null,

        @SerializedName("message")
        var message: List<String>? = null,

        @SerializedName("note")
        var note: String? = null
 ): Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A null list is written as a -1 length, which createStringArrayList reads back as null
        // rather than as an empty list.
        parcel.writeStringList(message)
        parcel.writeString(note)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FBottomInfoDialog> {
        override fun createFromParcel(parcel: Parcel): FBottomInfoDialog {
            return FBottomInfoDialog(parcel)
        }

        override fun newArray(size: Int): Array<FBottomInfoDialog?> {
            return arrayOfNulls(size)
        }
    }

}
