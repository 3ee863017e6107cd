/*
 * Holds a search point's latitude, longitude and radius as nullable strings mapped from JSON.
 */
package com.talrolio.fitternity.models.payPerSession.keywordsearch

import com.google.gson.annotations.SerializedName

data class Geo(

	@field:SerializedName("lon")
	val lon: String? = null,

	@field:SerializedName("radius")
	val radius: String? = null,

	@field:SerializedName("lat")
	val lat: String? = null
)
