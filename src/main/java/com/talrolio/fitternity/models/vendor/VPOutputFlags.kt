/*
 * Carries a vendor's optional yes/no labels and an image string parsed from JSON, and packs them
 * into an Android Parcel and back. writeToParcel and the Parcel constructor must walk the seven
 * fields in the same order: six Booleans, with the image string in second place. Each Boolean is
 * written as a presence int followed by a value int, so null, false and true stay distinct. The
 * string is written directly, and Parcel keeps its null.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VPOutputFlags(
       @SerializedName("exclusive_partner")
        var exclusive_partner: Boolean? = null,
       @SerializedName("image")
        var image: String?=null,
       @SerializedName("is_integrated_vendor")
        var is_integrated_vendor: Boolean? = null,
       @SerializedName("fitternity_assured")
        var fitternity_assured: Boolean? = null,
        @SerializedName("cultpass_black_gym")
        var cultpass_black_gym: Boolean? = null,
       @SerializedName("cultpass_gold_gym")
        var cultpass_gold_gym: Boolean? = null,
       @SerializedName("frequently_bought")
        var frequently_bought: Boolean? = null
): Parcelable{
    /**
     * Decoding example: ints 1, 0 give false and ints 1, 1 give true. A single 0 gives null, and
     * no second int is read, so the next field starts right after it.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if(it==0) null else (parcel.readInt()!=0) },
            parcel.readString(),
            parcel.readInt().let { if(it==0) null else (parcel.readInt()!=0) },
            parcel.readInt().let { if(it==0) null else (parcel.readInt()!=0) },
            parcel.readInt().let { if(it==0) null else (parcel.readInt()!=0) },
            parcel.readInt().let { if(it==0) null else (parcel.readInt()!=0) },
            parcel.readInt().let { if(it==0) null else (parcel.readInt()!=0) }

    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable Boolean is preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        exclusive_partner?.let { parcel.writeInt(1)
            parcel.writeInt(if(it)1 else 0) } ?: parcel.writeInt(0)
        // The image sits between the first and second Booleans. Moving this line without moving
        // readString in the constructor would misalign every later field.
        parcel.writeString(image)
        is_integrated_vendor?.let { parcel.writeInt(1)
            parcel.writeInt(if(it)1 else 0) } ?: parcel.writeInt(0)
        fitternity_assured?.let { parcel.writeInt(1)
            parcel.writeInt(if(it)1 else 0) } ?: parcel.writeInt(0)
        cultpass_black_gym?.let { parcel.writeInt(1)
            parcel.writeInt(if(it)1 else 0) } ?: parcel.writeInt(0)
        cultpass_gold_gym?.let { parcel.writeInt(1)
            parcel.writeInt(if(it)1 else 0) } ?: parcel.writeInt(0)
        frequently_bought?.let { parcel.writeInt(1)
            parcel.writeInt(if(it)1 else 0) } ?: parcel.writeInt(0)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is the name Android's Parcelable machinery
         * looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VPOutputFlags> = object : Parcelable.Creator<VPOutputFlags> {
            override fun createFromParcel(parcel: Parcel): VPOutputFlags {
                return VPOutputFlags(parcel)
            }

            override fun newArray(size: Int): Array<VPOutputFlags?> {
                return arrayOfNulls(size)
            }
        }
    }
}
