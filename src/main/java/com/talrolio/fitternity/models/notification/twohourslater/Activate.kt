/*
 * Gson-mapped text and url pair; either stays null when its JSON key is absent.
 */
package com.talrolio.fitternity.models.notification.twohourslater

import com.google.gson.annotations.SerializedName

data class Activate(

	@field:SerializedName("text")
	val text: String? = null,

	@field:SerializedName("url")
	val url: String? = null
)
