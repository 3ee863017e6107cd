/*
 * Carries a nullable checked flag and an optional list of texts, filled from JSON by Gson and
 * rebuilt from a parcel by CREATOR; both properties can be changed after creation.
 */
package com.talrolio.fitternity.models.bookingOutput

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WhatsAppData(@SerializedName("checked") var checked : Boolean? = null,
                        @SerializedName("text") var text : MutableList<String>? = null) : Parcelable {
    /**
     * The first read is the presence flag and the second is the value, so checked = false comes
     * back from the ints 1, 0 and null from a lone 0; the string list follows.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.createStringArrayList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val checked = checked
        // A leading flag marks whether the value is present, followed by the value itself
        if (checked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (checked) 1 else 0)
        }
        parcel.writeStringList(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WhatsAppData> {
            override fun createFromParcel(parcel: Parcel): WhatsAppData {
                return WhatsAppData(parcel)
            }

            override fun newArray(size: Int): Array<WhatsAppData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
