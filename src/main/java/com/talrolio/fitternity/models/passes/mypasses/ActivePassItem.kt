/*
 * Holds one pass entry parsed by Gson, with display strings plus nested Terms and Remarks objects.
 */
package com.talrolio.fitternity.models.passes.mypasses

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so keys absent from the JSON simply stay null.
 */
data class ActivePassItem(

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("subheader")
	val subheader: String? = null,

	@field:SerializedName("terms")
	val terms: Terms? = null,

	@field:SerializedName("header")
	val header: String? = null,

	@field:SerializedName("text")
	val text: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("remarks")
	val remarks: Remarks? = null
)
