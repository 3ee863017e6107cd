/*
 * Gson model pairing a display text with a url; both null if absent.
 */
package com.talrolio.fitternity.models.notification.twohourslater

import com.google.gson.annotations.SerializedName

data class OptionsItem(

	@field:SerializedName("text")
	val text: String? = null,

	@field:SerializedName("url")
	val url: String? = null
)
