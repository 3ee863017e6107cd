/*
 * Holds one vendor (finder) record from a brand's page, filled by Gson from JSON keys and passed
 * between Android components as a Parcelable. Its location, city and category are nested
 * VendorPageBrandFinderInnerData objects that are parceled inline. writeToParcel emits the fields
 * in declaration order, and CREATOR.createFromParcel reads them back in that same order into the
 * constructor. Any change to the field list or to either method must be mirrored in the other, or
 * later fields will be read from the wrong positions.
 */
package com.talrolio.fitternity.models.home.onepasspre

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON, or a no-argument construction,
 * leaves that field null instead of failing.
 */
data class VendorPageBrandFinder(
    @SerializedName("_id")
    var id: Int? = null,
    @SerializedName("average_rating")
    var averageRatingid: String? = null,
    @SerializedName("category_id")
    var categoryId: Int? = null,
    @SerializedName("city_id")
    var cityId: Int? = null,
    @SerializedName("coverimage")
    var coverimage: String? = null,
    @SerializedName("location_id")
    var locationId: Int? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("brand_id")
    var brand_id: Int? = null,
    @SerializedName("finder_coverimage")
    var finderCoverimage: String? = null,
    @SerializedName("location")
    var location: VendorPageBrandFinderInnerData? = null,
    @SerializedName("city")
    var city: VendorPageBrandFinderInnerData? = null,
    @SerializedName("category")
    var category: VendorPageBrandFinderInnerData? = null

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VendorPageBrandFinder> =
            object : Parcelable.Creator<VendorPageBrandFinder> {
                // Nullable ints and nested objects are preceded by a 0/1 presence flag
                override fun createFromParcel(source: Parcel): VendorPageBrandFinder = VendorPageBrandFinder(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else VendorPageBrandFinderInnerData.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else VendorPageBrandFinderInnerData.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else VendorPageBrandFinderInnerData.CREATOR.createFromParcel(source)
                )


                override fun newArray(size: Int): Array<VendorPageBrandFinder?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0
    /**
     * For nullable ints, id = 5 writes 1 then 5, while id = null writes only 0. On that 0 the
     * reader skips the second readInt, so both sides stay aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        id?.let {
            dest.writeInt(1)
            writeInt(it)
        } ?: dest.writeInt(0)
        // Parcel.writeString accepts null and readString returns it, so string fields carry no
        // presence flag.
        writeString(averageRatingid)
        categoryId?.let {
            dest.writeInt(1)
            writeInt(it)
        } ?: dest.writeInt(0)

        cityId?.let {
            dest.writeInt(1)
            writeInt(it)
        } ?: dest.writeInt(0)
        writeString(coverimage)
        locationId?.let { dest.writeInt(1)
            writeInt(it) } ?: dest.writeInt(0)
        writeString(slug)
        writeString(title)
        brand_id?.let { dest.writeInt(1)
            writeInt(it) } ?: dest.writeInt(0)
        writeString(finderCoverimage)
        // The nested object's own fields are written straight into this parcel after the flag, so
        // the reader must call the inner CREATOR at exactly this point.
        location?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        city?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        category?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

    }
}
