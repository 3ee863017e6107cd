/*
 * Holds a category tag with seven nullable fields that Gson fills from JSON and that can be passed
 * between Android components in a Parcel. writeToParcel writes the values in a fixed order, and
 * each nullable Int or Boolean gets an int presence flag first. Creator.createFromParcel reads
 * them back in exactly that order. Adding or reordering a field means changing both methods.
 */
package com.talrolio.fitternity.models.rest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Categorytag(
    @SerializedName("_id") var id: Int? = null,
    @SerializedName("name") @JvmField var name: String? = null,
    @SerializedName("slug") var slug: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("pps_available") var isPpsAvailable: Boolean? = null,
    @SerializedName("is_large") var isLarge: Boolean? = null,
    @SerializedName("link") var link: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is needed because a mutable var property cannot be smart-cast after its null
            // check.
            out.writeInt(id!!)
        }
        out.writeString(name)
        out.writeString(slug)
        out.writeString(image)
        if (isPpsAvailable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Booleans are stored as ints: true writes 1 then 1, false writes 1 then 0, and null
            // writes only 0.
            out.writeInt(if (isPpsAvailable!!) 1 else 0)
        }
        if (isLarge == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isLarge!!) 1 else 0)
        }
        out.writeString(link)
    }

    class Creator : Parcelable.Creator<Categorytag> {

        override fun createFromParcel(parcel: Parcel): Categorytag {

            // Arguments are evaluated left to right, so each read takes the next value in write
            // order. For example, ints 1 then 0 at the isPpsAvailable position become false, and a
            // single 0 becomes null.
            val categorytag =
                Categorytag(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                )

            return categorytag
        }

        override fun newArray(size: Int): Array<Categorytag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Categorytag> = Creator()
    }
}
