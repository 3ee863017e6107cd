/*
 * Holds a pay-per-session search request that Gson turns into JSON, with filters, paging offset,
 * location, sort, categories, price range and session flags, each written under the key in its
 * SerializedName annotation.
 */
package com.talrolio.fitternity.models.payPerSession.output

import com.talrolio.fitternity.models.payPerSession.Category
import com.google.gson.annotations.SerializedName

/**
 * Most fields default to null, which plain Gson leaves out of the JSON, while category, priceRange
 * and timeTag always hold a value. Only the last three fields are var and can be set after
 * construction; changing any other field needs copy().
 */
data class Request (
    @SerializedName("date")
    val date: String? = null,

    @SerializedName("other_filters_object")
    val otherFiltersObject: List<Any>? = null,

    @SerializedName("offset")
    val offset: Offset? = null,

    @SerializedName("keys")
    val keys: List<String>? = null,

    @SerializedName("location")
    val location: Location? = null,

    @SerializedName("sort")
    val sort: Sort? = null,

    @SerializedName("category")
    val category: List<Category> = ArrayList(),

    @SerializedName("category_object")
    val categoryObject: List<Any>? = null,

    @SerializedName("subcategory_object")
    val subcategoryObject: List<Any>? = null,

    @SerializedName("price_range")
    val priceRange: ArrayList<String> = ArrayList(),

    @SerializedName("time")
    val timeTag: String = "",

    @SerializedName("onepass_available")
    var onePassAvailable: Boolean? = null,

    @SerializedName("live_class")
    var isLiveClass: Boolean? = null,

    @SerializedName("session_type")
    var sessionType: String? = null
)
