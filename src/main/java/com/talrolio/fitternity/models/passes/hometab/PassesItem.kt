/*
 * One pass card as read from JSON through Gson: headers, subheader, image and colour strings, each
 * null when its key is absent; nothing is checked or parsed here.
 */
package com.talrolio.fitternity.models.passes.hometab

import com.google.gson.annotations.SerializedName

data class PassesItem(

	@field:SerializedName("header2_color")
	val header2Color: String? = null,

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("header2")
	val header2: String? = null,

	@field:SerializedName("header1")
	val header1: String? = null,

	@field:SerializedName("subheader")
	val subheader: String? = null,

	@field:SerializedName("header1_color")
	val header1Color: String? = null,

	@field:SerializedName("desc_header")
	val descHeader: String? = null
)
