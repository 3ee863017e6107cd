/*
 * Holds the status number and message that Gson reads from a JSON reply.
 */
package com.talrolio.fitternity.models.home

import com.google.gson.annotations.SerializedName

data class FitsquadUpgradeResponse(

	@field:SerializedName("status")
	val status: Int? = null,

	@field:SerializedName("message")
	val message: String? = null

)
