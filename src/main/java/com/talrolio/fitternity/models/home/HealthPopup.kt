package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HealthPopup(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("image")
    var image: String? = null
) : Parcelable, Serializable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(HealthPopup::class.java.classLoader) as String?,
        parcel.readValue(HealthPopup::class.java.classLoader) as String?,
        parcel.readValue(HealthPopup::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(text)
        parcel.writeValue(header)
        parcel.writeValue(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HealthPopup> {
        override fun createFromParcel(parcel: Parcel): HealthPopup {
            return HealthPopup(parcel)
        }

        override fun newArray(size: Int): Array<HealthPopup?> {
            return arrayOfNulls(size)
        }
    }
}
