/*
 * Holds one Gson-mapped rating detail: an optional image string and text.
 */
package com.talrolio.fitternity.models.review

import com.google.gson.annotations.SerializedName

data class DetailRatingsItem(

		@field:SerializedName("image")
	val image: String? = null,

		@field:SerializedName("text")
	val text: String? = null
)
