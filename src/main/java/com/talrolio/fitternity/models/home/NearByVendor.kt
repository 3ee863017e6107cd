/*
 * Holds a Gson-decoded vendor listing: names, slugs, a rating, lists of offerings and
 * sub-categories, and a numeric id. @Parcelize derives the Parcelable code from the twelve
 * constructor properties, and Serializable is declared as well.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * averageRating and id are boxed nullable numbers, so a vendor without a rating or id keeps null
 * rather than 0.0 or 0.
 */
@Parcelize
data class NearByVendor(
    @SerializedName("location")
    var location: String? = null,
    @SerializedName("offerings")
    var offerings: List<String>? = null,
    @SerializedName("coverimage")
    var coverimage: String? = null,
    @SerializedName("vendor_name")
    var vendorName: String? = null,
    @SerializedName("average_rating")
    var averageRating: Double? = null,
    @SerializedName("next_slot")
    var nextSlot: String? = null,
    @SerializedName("vendor_slug")
    var vendorSlug: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("service_type")
    var serviceType: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("sub_categories")
    var subCategories: List<String>? = null,
    @SerializedName("id")
    var id: Int? = null
) : Parcelable, Serializable
