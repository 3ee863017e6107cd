/*
 * Gson model of one pay-per-session result: the vendor, its place and category, ratings, prices,
 * images and the list of bookable slots. Each property reads the JSON key named in its annotation,
 * and nested objects parse into Address, Geolocation and SlotsItem.
 */
package com.talrolio.fitternity.models.payPerSession.output

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use, and
 * keys missing from the JSON keep these defaults. Rank, vendorName and coverImage default to empty
 * strings rather than null. ServiceType is the only var, so it can be set after parsing.
 */
data class ResultsItem(
    @SerializedName("slots")
    val slots: List<SlotsItem>? = null,
    @SerializedName("commercial")
    val commercial: String? = null,
    @SerializedName("address")
    val address: Address? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("total_rating_count")
    val totalRatingCount: Int? = null,
    @SerializedName("average_rating")
    val averageRating: String? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("geolocation")
    val geolocation: Geolocation? = null,
    @SerializedName("rank")
    val rank: String = "",
    @SerializedName("vendor_name")
    val vendorName: String = "",
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("vendor_slug")
    val vendorSlug: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("special_price")
    val specialPrice: String? = null,
    @SerializedName("coverimage")
    val coverImage: String = "",
    @SerializedName("total_slots")
    val totalSlots: String? = null,
    @SerializedName("next_slot")
    val nextSlot: String? = null,
    @SerializedName("overlayimage")
    val overlayImage: String? = null,
    @SerializedName("steps")
    val steps: String? = null,
    @SerializedName("price_text")
    val priceText: String? = null,
    @SerializedName("service_type")
    var serviceType: String? = null
)
