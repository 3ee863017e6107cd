/*
 * Carries three Gson-mapped strings and makes them Parcelable so they can travel in an Intent or
 * Bundle; note that the JSON "text" key fills location and "header" fills title.
 */
package com.talrolio.fitternity.models.passes.hometab.onepasspost

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Finder(@SerializedName("address") var address: String? = null,
                  @SerializedName("text") var location: String? = null,
                  @SerializedName("header") var title: String? = null) : Parcelable {

    /**
     * A Parcel stores values by position, not name, so this order must match the reads in
     * createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(location)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Finder> {
        /**
         * Reads address, location, then title, the same order they were written in.
         */
        override fun createFromParcel(parcel: Parcel): Finder {
            return Finder(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Finder?> {
            return arrayOfNulls(size)
        }
    }

}
