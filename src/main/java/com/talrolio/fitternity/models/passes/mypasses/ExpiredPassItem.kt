/*
 * Describes an expired pass as Gson reads it, with each field kept as a nullable string, so price
 * and color arrive unparsed.
 */
package com.talrolio.fitternity.models.passes.mypasses

import com.google.gson.annotations.SerializedName

/**
 * The tdate and expired fields come as label and value pairs, so each caption is kept apart from
 * its value.
 */
data class ExpiredPassItem(

	@field:SerializedName("tdate_value")
	val tdateValue: String? = null,

	@field:SerializedName("subheader")
	val subheader: String? = null,

	@field:SerializedName("color")
	val color: String? = null,

	@field:SerializedName("expired_label")
	val expiredLabel: String? = null,

	@field:SerializedName("price")
	val price: String? = null,

	@field:SerializedName("header")
	val header: String? = null,

	@field:SerializedName("expired_value")
	val expiredValue: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("tdate_label")
	val tdateLabel: String? = null
)
