/*
 * Request section echoed in a keyword search reply, using KeywordInput's JSON keys but this
 * package's Location; only sessionType is reassignable.
 */
package com.talrolio.fitternity.models.payPerSession.keywordsearch

import com.google.gson.annotations.SerializedName

data class Request(

	@field:SerializedName("keys")
	val keys: List<String>? = null,

	@field:SerializedName("location")
	val location: Location? = null,

	@field:SerializedName("session_type")
	var sessionType: String? = null,

	@field:SerializedName("keyword")
	val keyword: String? = null
)
