/*
 * Gson maps the JSON keys "ph_no" and "title" into one contact entry.
 */
package com.talrolio.fitternity.models.fitsquad.postregister

import com.google.gson.annotations.SerializedName

data class Contact(

	@SerializedName("ph_no")
	val phNo: String? = null,

	@SerializedName("title")
	val title: String? = null
)
