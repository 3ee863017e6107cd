/*
 * Gson model pairing a sort field name with its order.
 */
package com.talrolio.fitternity.models.payPerSession.output

import com.google.gson.annotations.SerializedName

data class Sort(

	@SerializedName("sortfield")
	val sortfield: String? = null,

	@SerializedName("order")
	val order: String? = null
)
