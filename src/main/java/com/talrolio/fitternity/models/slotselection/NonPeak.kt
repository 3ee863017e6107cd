/*
 * Gson-read model of non-peak image, price and text strings; any absent key stays null.
 */
package com.talrolio.fitternity.models.slotselection

import com.google.gson.annotations.SerializedName

data class NonPeak(

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("price")
	val price: String? = null,

	@field:SerializedName("text")
	val text: String? = null
)
