/*
 * Gson-mapped model of one session item with image, text, name, slug, slot, rating and price
 * fields; unlike its siblings it does not implement Parcelable.
 */
package com.talrolio.fitternity.models.passes.hometab

import com.google.gson.annotations.SerializedName

/**
 * Types mirror the JSON: totalSlots and nextSlot are strings, averageRating a Double and
 * specialPrice an Int, so a fractional special_price makes Gson throw while parsing, and any
 * absent key leaves null.
 */
data class WorkoutSessionsNearMeItem(

        @SerializedName("coverimage")
		val coverimage: String? = null,

        @SerializedName("campaign_text")
		val campaignText: String? = null,

        @SerializedName("commercial")
		val commercial: String? = null,

        @SerializedName("next_slot")
		val nextSlot: String? = null,

        @SerializedName("name")
		val name: String? = null,

        @SerializedName("total_slots")
		val totalSlots: String? = null,

        @SerializedName("vendor_name")
		val vendorName: String? = null,

        @SerializedName("average_rating")
		val averageRating: Double? = null,

        @SerializedName("vendor_slug")
		val vendorSlug: String? = null,

        @SerializedName("slug")
		val slug: String? = null,

        @SerializedName("overlayimage")
		val overlayimage: String? = null,

        @SerializedName("special_price")
		val specialPrice: Int? = null
)
