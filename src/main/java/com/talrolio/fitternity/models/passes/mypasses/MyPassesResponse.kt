/*
 * Wraps the passes reply in JSON: an integer status, a message and the Data payload, each
 * nullable.
 */
package com.talrolio.fitternity.models.passes.mypasses

import com.google.gson.annotations.SerializedName

data class MyPassesResponse(

	@field:SerializedName("data")
	val data: Data? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Int? = null
)
