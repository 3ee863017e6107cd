/*
 * Holds a brand section's titles, brand finders, a Result detail, a URL and two
 * WhatisCultPassModel blocks, filled by Gson from the annotated JSON keys. As a Parcelable, its
 * parcel constructor reads fields in the order writeToParcel writes them, and each nullable nested
 * value carries an int presence flag first, except brandDetail, which writeParcelable handles.
 */
package com.talrolio.fitternity.models.home.onepasspre

import android.os.Parcel
import android.os.Parcelable

import com.talrolio.fitternity.models.rest.Result
import com.talrolio.fitternity.models.vendor.WhatisCultPassModel
import com.google.gson.annotations.SerializedName

data class VendorPageBrand(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("sub_title")
        var subTitle: String? = null,
        @SerializedName("brand_finder")
        var brandFinder: List<VendorPageBrandFinder>? = null,
        @SerializedName("brand_detail")
        var brandDetail: Result? = null,
        @SerializedName("url")
        var url: String? = null,
        @SerializedName("what_cultpass")
        val what_cultpass: WhatisCultPassModel? = null,
        @SerializedName("what_cultpass_bullets")
        val what_cultpass_bullets: WhatisCultPassModel? = null
): Parcelable {



    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            // presence flag, then size, then each finder
            if (parcel.readInt() == 0) null
            else ArrayList<VendorPageBrandFinder>().apply {
                // Each finder is read with its own CREATOR because writeToParcel stores finders
                // without a class name.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(VendorPageBrandFinder.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readParcelable<Result>(VendorPageBrand::class.java.classLoader),
            parcel.readString(),
            if (parcel.readInt() == 0) null else WhatisCultPassModel.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else WhatisCultPassModel.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        // A null list writes only a 0 flag, while an empty list writes 1 then size 0 and reads
        // back as an empty list, not null.
        if (brandFinder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // brandFinder is a var, so it is re-read with !! instead of being smart cast after the
            // null check.
            parcel.writeInt(this.brandFinder!!.size)
            for (i in this.brandFinder!!.indices) {
                val brandFinder = this.brandFinder!![i]
                brandFinder.writeToParcel(parcel, flags)
            }
        }

        // writeParcelable stores the class name with the contents and handles null itself, and
        // readParcelable in the constructor resolves it with this class's class loader.
        parcel.writeParcelable(brandDetail, flags)
        parcel.writeString(url)


        if (what_cultpass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            what_cultpass.writeToParcel(parcel, flags)
        }

        if (what_cultpass_bullets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            what_cultpass_bullets.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VendorPageBrand> {
        override fun createFromParcel(parcel: Parcel): VendorPageBrand {
            return VendorPageBrand(parcel)
        }

        override fun newArray(size: Int): Array<VendorPageBrand?> {
            return arrayOfNulls(size)
        }
    }
}
