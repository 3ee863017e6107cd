/*
 * Holds one step read by Gson from JSON; each field stays null when its key is absent.
 */
package com.talrolio.fitternity.models.fitsquad.preregister

import com.google.gson.annotations.SerializedName

data class StepsItem(

	@SerializedName("image")
	val image: String? = null,

	@SerializedName("description")
	val description: String? = null,

	@SerializedName("title")
	val title: String? = null
)
