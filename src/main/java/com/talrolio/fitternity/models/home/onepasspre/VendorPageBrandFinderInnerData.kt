/*
 * Holds a small id/name/slug record that Gson fills from JSON and that VendorPageBrandFinder
 * embeds for its location, city and category. It parcels as a presence flag plus id, then name,
 * then slug. The outer class calls writeToParcel and the CREATOR directly to place these values
 * inline in its own parcel.
 */
package com.talrolio.fitternity.models.home.onepasspre

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VendorPageBrandFinderInnerData(
    @SerializedName("_id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("slug")
    var slug: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VendorPageBrandFinderInnerData> =
            object : Parcelable.Creator<VendorPageBrandFinderInnerData> {
                // The nullable id is preceded by a 0/1 presence flag
                override fun createFromParcel(source: Parcel): VendorPageBrandFinderInnerData = VendorPageBrandFinderInnerData(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString()
                )


                override fun newArray(size: Int): Array<VendorPageBrandFinderInnerData?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0
    /**
     * The write order is flag, id (only if present), name, slug. This matches the read order in
     * createFromParcel. Reordering either side would also shift every field the outer
     * VendorPageBrandFinder reads after this object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        id?.let {
            dest.writeInt(1)
            writeInt(it)
        } ?: dest.writeInt(0)
        writeString(name)
        writeString(slug)

    }
}
