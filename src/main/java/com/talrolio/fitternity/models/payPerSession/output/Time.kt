/*
 * Gson model of an hour range; a missing key stays null.
 */
package com.talrolio.fitternity.models.payPerSession.output

import com.google.gson.annotations.SerializedName

data class Time(

	@SerializedName("start_hour")
	val startHour: Int? = null,

	@SerializedName("end_hour")
	val endHour: Int? = null
)
