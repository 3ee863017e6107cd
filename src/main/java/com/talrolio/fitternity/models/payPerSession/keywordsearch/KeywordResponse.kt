/*
 * Holds a keyword search reply: the request, if present, and results, empty by default.
 */
package com.talrolio.fitternity.models.payPerSession.keywordsearch

import com.google.gson.annotations.SerializedName

data class KeywordResponse(

	@field:SerializedName("request")
	val request: Request? = null,

	@field:SerializedName("results")
	val results: List<ResultsItem> = arrayListOf()
)
