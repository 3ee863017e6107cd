/*
 * Gson model giving a nullable amount and a nullable availability flag.
 */
package com.talrolio.fitternity.models.slotselection

import com.google.gson.annotations.SerializedName

data class WorkoutSession(

	@field:SerializedName("amount")
	val amount: Int? = null,

	@field:SerializedName("available")
	val available: Boolean? = null
)
