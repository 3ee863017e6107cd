/*
 * Holds a set of nullable, read-only fields parsed by Gson: a logo, three headers, button text, a
 * type, a nested CheckinData object and a url. It is Parcelable, and the Parcel constructor passes
 * values to the primary constructor by position, so the read order, the write order and the
 * parameter order must all stay logo, header1, header2, header3, buttonText, type, data, url.
 */
package com.talrolio.fitternity.models.barcode

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FitSquad(
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("header1")
    val header1: String? = null,
    @SerializedName("header2")
    val header2: String? = null,
    @SerializedName("header3")
    val header3: String? = null,
    @SerializedName("button_text")
    val buttonText: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("data")
    val data: CheckinData? = null,
    @SerializedName("url")
    val url: String? = null
) : Parcelable {
    /**
     * The seventh value is cast to CheckinData. writeValue can store it only if CheckinData is a
     * type Parcel supports, such as Parcelable or Serializable, and FitSquad's class loader lets
     * readValue find its class.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(FitSquad::class.java.classLoader) as String?,
        parcel.readValue(FitSquad::class.java.classLoader) as String?,
        parcel.readValue(FitSquad::class.java.classLoader) as String?,
        parcel.readValue(FitSquad::class.java.classLoader) as String?,
        parcel.readValue(FitSquad::class.java.classLoader) as String?,
        parcel.readValue(FitSquad::class.java.classLoader) as String?,
        parcel.readValue(FitSquad::class.java.classLoader) as CheckinData?,
        parcel.readValue(FitSquad::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(logo)
        parcel.writeValue(header1)
        parcel.writeValue(header2)
        parcel.writeValue(header3)
        parcel.writeValue(buttonText)
        parcel.writeValue(type)
        parcel.writeValue(data)
        parcel.writeValue(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR becomes the static field Android looks up; newArray returns an
     * array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<FitSquad> {
        override fun createFromParcel(parcel: Parcel): FitSquad {
            return FitSquad(parcel)
        }

        override fun newArray(size: Int): Array<FitSquad?> {
            return arrayOfNulls(size)
        }
    }
}
