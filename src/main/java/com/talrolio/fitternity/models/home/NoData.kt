/*
 * Holds Gson-decoded empty-state content: a title, a message and two button labels. It can be
 * passed as a Parcelable or a Serializable. The parcel holds message, title, negativeButtonText
 * and positiveBtnText in that order.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NoData(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("negative_button_text")
    var negativeButtonText: String? = null,
    @SerializedName("positive_btn_text")
    var positiveBtnText: String? = null
) : Parcelable, Serializable {
    /**
     * Reads the four strings in writeToParcel's order. Because every slot is String?, a reordering
     * would pass silently and mix up the button labels.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(NoData::class.java.classLoader) as String?,
        parcel.readValue(NoData::class.java.classLoader) as String?,
        parcel.readValue(NoData::class.java.classLoader) as String?,
        parcel.readValue(NoData::class.java.classLoader) as String?
    )

    /**
     * writeValue tags each value with its type, so null labels come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(message)
        parcel.writeValue(title)
        parcel.writeValue(negativeButtonText)
        parcel.writeValue(positiveBtnText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoData> {
        override fun createFromParcel(parcel: Parcel): NoData {
            return NoData(parcel)
        }

        override fun newArray(size: Int): Array<NoData?> {
            return arrayOfNulls(size)
        }
    }
}
