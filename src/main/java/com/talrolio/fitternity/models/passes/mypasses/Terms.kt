/*
 * Holds the terms for a pass: header, title, button title and URL, all as nullable strings.
 */
package com.talrolio.fitternity.models.passes.mypasses

import com.google.gson.annotations.SerializedName

/**
 * The JSON key _id is read into orderId.
 */
data class Terms(

	@field:SerializedName("header")
	val header: String? = null,

	@field:SerializedName("button_title")
	val buttonTitle: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("url")
	val url: String? = null,

	@field:SerializedName("_id")
	val orderId: String? = null
)
