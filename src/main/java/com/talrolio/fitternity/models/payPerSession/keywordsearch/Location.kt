/*
 * Where a keyword search applied: Geo point, city, selected region, and regions typed only as Any.
 */
package com.talrolio.fitternity.models.payPerSession.keywordsearch

import com.google.gson.annotations.SerializedName

data class Location(

	@field:SerializedName("geo")
	val geo: Geo? = null,

	@field:SerializedName("regions")
	val regions: List<Any>? = null,

	@field:SerializedName("city")
	val city: String? = null,

	@field:SerializedName("selected_region")
	val selectedRegion: String? = null
)
