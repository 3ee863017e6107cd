/*
 * Gson fills a header from JSON; "ratio" stays 1.0 when the key is absent, but an explicit JSON
 * null sets it to null.
 */
package com.talrolio.fitternity.models.fitsquad.postregister

import com.google.gson.annotations.SerializedName

data class Header(

	@SerializedName("logo")
	val logo: String? = null,

	@SerializedName("text")
	val text: String? = null,

	@SerializedName("background_image")
	val backgroundImage: String? = null,
	@SerializedName("ratio")
	val ratio: Double?=1.0
)
