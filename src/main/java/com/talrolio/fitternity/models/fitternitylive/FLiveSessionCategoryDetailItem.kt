/*
 * Carries one session category that Gson parses from the category_name, category_id and
 * category_slug keys, and parcels it as three nullable strings. writeToParcel and CREATOR must
 * keep the same field order.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FLiveSessionCategoryDetailItem(

        @field:SerializedName("category_name")
        val name: String? = null,

        @field:SerializedName("category_id")
        val Id: String? = null,

        @field:SerializedName("category_slug")
        val slug: String? = null

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The Parcel stores these values by position only, and writeString accepts null, so
            // absent fields come back as null.
            writeString(name)
            writeString(Id)
            writeString(slug)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FLiveSessionCategoryDetailItem> = object : Parcelable.Creator<FLiveSessionCategoryDetailItem> {
            override fun createFromParcel(source: Parcel): FLiveSessionCategoryDetailItem {
                // Reads follow the write order of name, Id and slug. All three are Strings, so
                // reordering them here would swap values without any error.
                return FLiveSessionCategoryDetailItem(
                        source.readString(),
                        source.readString(),
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<FLiveSessionCategoryDetailItem?> = arrayOfNulls(size)
        }

    }
}
