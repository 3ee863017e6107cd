/*
 * Holds seven optional strings, including the price as text, that Gson fills from the JSON keys
 * below and that travel through a Parcel in declaration order.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Pass(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("subheader")
    val subheader: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("type")
    val type: String? = null
) : Parcelable {

    /**
     * The seven writes follow the constructor order, which createFromParcel relies on. Moving a
     * constructor field without moving its write would swap values, such as price and name, on the
     * receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(subheader)
        parcel.writeString(price)
        parcel.writeString(name)
        parcel.writeString(header)
        parcel.writeString(text)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Pass> {
        override fun createFromParcel(parcel: Parcel): Pass {
            // Nulls survive the round trip because writeString accepts null and readString returns
            // it.
            return Pass(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Pass?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pass> = Creator()
    }

}
