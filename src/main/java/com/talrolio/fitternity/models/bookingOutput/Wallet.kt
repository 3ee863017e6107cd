/*
 * Makes an optional list of Options, read from JSON by Gson, Parcelable. writeToParcel and
 * readOptions (called by the parcel constructor that CREATOR uses) share one layout and must
 * change together.
 */
package com.talrolio.fitternity.models.bookingOutput

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Wallet(@SerializedName("options") val options : ArrayList<Options>? = null): Options(),Parcelable {
    /**
     * A secondary constructor must delegate before running any statements, so the list is decoded
     * in a companion helper.
     */
    constructor(parcel: Parcel) : this(readOptions(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val options = options
        // A leading flag marks whether the list is present, followed by its size and items
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            for (item in options) {
                parcel.writeParcelable(item, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Wallet> {
            override fun createFromParcel(parcel: Parcel): Wallet {
                return Wallet(parcel)
            }

            override fun newArray(size: Int): Array<Wallet?> {
                return arrayOfNulls(size)
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun readOptions(parcel: Parcel): ArrayList<Options>? {
            // Zero means the list was null: a null list is the single int 0, while a two-item list
            // is 1, 2, then both items.
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<Options?>(size)
            for (i in 0 until size) {
                list.add(parcel.readParcelable(Wallet::class.java.classLoader))
            }
            return list as ArrayList<Options>
        }
    }
}
