/*
 * Holds a brand record that Gson parses from JSON by its SerializedName keys, and makes it a
 * Parcelable so Android components can pass it along. writeToParcel writes the fields in a fixed
 * order. The nested Creator reads them back in that same order, so the two must always change
 * together. The nullable id and stripeData are each written as a 0/1 presence int followed by the
 * value; the other strings go through writeString, which also accepts null.
 */
package com.talrolio.fitternity.models.search.brandsearch

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Brand(
        @SerializedName("updated_at") val updatedAt: String? = null,
        @SerializedName("coverImage") val coverImage: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("created_at") val createdAt: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("logo") val logo: String? = null,
        @SerializedName("_id") val id: Int? = null,
        @SerializedName("slug") val slug: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("finder_locations") val finderLocations: ArrayList<String> = arrayListOf(),
        @SerializedName("stripe_data") val stripeData: StripeData? = null,
        @SerializedName("stats_data") val statsData: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(updatedAt)
        parcel.writeString(coverImage)
        parcel.writeString(name)
        parcel.writeString(createdAt)
        parcel.writeString(description)
        parcel.writeString(logo)
        // Nullable values are prefixed with a presence flag
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(slug)
        parcel.writeString(status)
        // finderLocations is never null, so a list is always written here, and
        // createStringArrayList on the read side can be unwrapped with !!.
        parcel.writeStringList(finderLocations)
        if (stripeData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // StripeData writes its six strings inline in the same parcel, right after the
            // presence flag of 1, and StripeData.CREATOR reads them back at the same position.
            stripeData.writeToParcel(parcel, flags)
        }
        // statsData is non-null, so the final read with !! always finds a string here.
        parcel.writeString(statsData)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Brand> {
        override fun createFromParcel(parcel: Parcel): Brand {
            // The arguments are positional and must match both the constructor order and the write
            // order; for example, a presence int of 0 gives a null id without reading a second
            // int.
            return Brand(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()!!,
                    if (parcel.readInt() != 0) StripeData.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Brand?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Brand> = Creator()
    }
}
