/*
 * Holds a remarks section: a header plus a list of nullable text lines.
 */
package com.talrolio.fitternity.models.passes.mypasses

import com.google.gson.annotations.SerializedName

data class Remarks(

	@field:SerializedName("data")
	val data: List<String?>? = null,

	@field:SerializedName("header")
	val header: String? = null
)
