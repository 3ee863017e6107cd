/*
 * Gson maps a logo's "url" and "text"; only text can be reassigned after parsing.
 */
package com.talrolio.fitternity.models.fitsquad.postregister

import com.google.gson.annotations.SerializedName

data class Logo(

	@SerializedName("url")
	val url: String? = null,

	@SerializedName("text")
	var text: String? = null
)
