/*
 * Gson model for one bookable slot, read from start_time, formatted_date_time and day.
 */
package com.talrolio.fitternity.models.payPerSession.output

import com.google.gson.annotations.SerializedName

data class SlotsItem(

	@SerializedName("start_time")
	val startTime: Int? = null,

	@SerializedName("formatted_date_time")
	val formattedDateTime: String? = null,

	@SerializedName("day")
	val day: String? = null
)
