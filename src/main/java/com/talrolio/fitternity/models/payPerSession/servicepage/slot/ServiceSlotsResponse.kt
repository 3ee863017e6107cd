/*
 * Gson maps the reply's slots, message, status and text keys onto these fields, and slots starts
 * as an empty list rather than null.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage.slot

import com.talrolio.fitternity.models.payPerSession.servicepage.Slots
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ServiceSlotsResponse(

	@field:SerializedName("slots")
	val slots: List<Slots> = ArrayList(),

	@field:SerializedName("message")
	val message: String? = null,

 	@field:SerializedName("status")
	val status: Int? = null,

	@field:SerializedName("text")
	val text: String? = null
)
