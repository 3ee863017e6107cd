/*
 * Holds a Gson-decoded wrapper around a single slug string that can be passed as a Parcelable or a
 * Serializable. The parcel holds just that one value.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * slug defaults to null, so Service() with no arguments is valid, and Gson leaves slug null when
 * the key is absent.
 */
data class Service(
    @SerializedName("slug")
    var slug: String? = null
) : Parcelable, Serializable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Service::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Service> {
        override fun createFromParcel(parcel: Parcel): Service {
            return Service(parcel)
        }

        override fun newArray(size: Int): Array<Service?> {
            return arrayOfNulls(size)
        }
    }
}
