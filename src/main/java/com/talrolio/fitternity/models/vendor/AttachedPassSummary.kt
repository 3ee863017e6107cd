/*
 * Summarizes an attached pass: the image comes through the constructor, while description, text
 * and button text are exposed Gson fields. The Parcel constructor reads the four strings in the
 * order writeToParcel writes them, with the image first.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AttachedPassSummary(var image: String?) : Parcelable {

    @SerializedName("description")
    @Expose
    var description: String = ""

    @SerializedName("text")
    @Expose
    var text: String = ""

    @SerializedName("button_text")
    @Expose
    var button_text: String = ""


    /**
     * CREATOR uses this constructor. It must read the image before its body reads the other three
     * fields, matching the order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
        // toString on a null read gives the text "null", so each non-null field always receives a
        // String.
        description = parcel.readString().toString()
        text = parcel.readString().toString()
        button_text = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(description)
        parcel.writeString(text)
        parcel.writeString(button_text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachedPassSummary> {
        override fun createFromParcel(parcel: Parcel): AttachedPassSummary {
            return AttachedPassSummary(parcel)
        }

        override fun newArray(size: Int): Array<AttachedPassSummary?> {
            return arrayOfNulls(size)
        }
    }
}
