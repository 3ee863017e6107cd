/*
 * Holds a titled list of nearby vendors for Gson parsing and Parcel passing. The title has a fixed
 * default, while description and the vendor list stay null when not supplied.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.talrolio.fitternity.models.home.NearByVendor
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendedVendor(
        @SerializedName("title")
        val title: String = "Trending near you",
        @SerializedName("description")
        val description: String? = null,

        @SerializedName("near_by_vendor")
        val nearByVendor: ArrayList<NearByVendor>? = null

) : Parcelable
