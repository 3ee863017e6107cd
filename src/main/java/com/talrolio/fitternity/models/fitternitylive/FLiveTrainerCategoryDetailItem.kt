/*
 * Carries a trainer category item that Gson parses, holding its own name, _id and slug plus the
 * category_name, category_id and category_slug of its category, and parcels all six as nullable
 * strings. writeToParcel writes them in declaration order and CREATOR reads them back by position,
 * so both must change together.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FLiveTrainerCategoryDetailItem(

        @field:SerializedName("name")
        val name: String? = null,

        @field:SerializedName("_id")
        val Id: String? = null,

        @field:SerializedName("slug")
        val slug: String? = null,

        @field:SerializedName("category_name")
        val categoryName: String? = null,

        @field:SerializedName("category_id")
        val categoryId: String? = null,

        @field:SerializedName("category_slug")
        val categorySlug: String? = null

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // writeString also records null, so a JSON key that was absent stays null after
            // unparceling.
            writeString(name)
            writeString(Id)
            writeString(slug)
            writeString(categoryName)
            writeString(categoryId)
            writeString(categorySlug)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FLiveTrainerCategoryDetailItem> = object : Parcelable.Creator<FLiveTrainerCategoryDetailItem> {
            override fun createFromParcel(source: Parcel): FLiveTrainerCategoryDetailItem {
                // The reads map by position to name, Id, slug, categoryName, categoryId and
                // categorySlug. Any mismatch with the write order silently swaps these same-typed
                // values.
                return FLiveTrainerCategoryDetailItem(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<FLiveTrainerCategoryDetailItem?> = arrayOfNulls(size)
        }

    }
}
