/*
 * Carries a numeric id and a slug parsed by Gson, which can be passed between components either as
 * a Parcelable or through Java serialization. writeToParcel and the Parcel constructor must agree
 * on field order, and the nullable id is preceded by an int flag so that null survives the round
 * trip.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Finder(
        @SerializedName("_id")
        val id: Int? = null,

        @SerializedName("slug")
        val slug: String? = null
) : Parcelable, Serializable {
    // A leading flag marks whether the id follows
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, id 5 is written as 1 then 5, while a null id is written as a lone 0, so the
        // reader skips the second readInt and moves on to the slug.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Finder> {
        override fun createFromParcel(parcel: Parcel): Finder {
            return Finder(parcel)
        }

        override fun newArray(size: Int): Array<Finder?> {
            return arrayOfNulls(size)
        }
    }
}
