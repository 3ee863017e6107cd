/*
 * Gson model for a notification prompt: header texts, description, block flag, nested button texts
 * and a schedule text.
 */
package com.talrolio.fitternity.models.notification.twohourslater

import com.google.gson.annotations.SerializedName

data class LetUsKnowResponse(

	@field:SerializedName("sub_header")
	val subHeader: String? = null,

	@field:SerializedName("header")
	val header: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("block")
	val block: Boolean? = null,

	@field:SerializedName("button_text")
	val buttonText: ButtonText? = null,

	@field:SerializedName("schedule_date_time_text")
	val scheduleDateTimeText: String? = null
)
