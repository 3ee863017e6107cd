/*
 * Holds a Gson-decoded pair of strings, a reason and a button title, that can be handed between
 * components as a Parcelable or a Serializable. The parcel carries reason first, then buttonTitle.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DobPopup(
    @SerializedName("reason")
    var reason: String? = null,
    @SerializedName("button_title")
    var buttonTitle: String? = null
) : Parcelable, Serializable {
    /**
     * Both slots are String?, so reversing the read order would not fail and would exchange the
     * two fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(DobPopup::class.java.classLoader) as String?,
        parcel.readValue(DobPopup::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(reason)
        parcel.writeValue(buttonTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DobPopup> {
        override fun createFromParcel(parcel: Parcel): DobPopup {
            return DobPopup(parcel)
        }

        override fun newArray(size: Int): Array<DobPopup?> {
            return arrayOfNulls(size)
        }
    }
}
