/*
 * Gson reads one post-registration item whose "data" key holds nested items of this same type, so
 * items can nest to any depth; the capitalized "Terms" key must match exactly, because Gson
 * compares names case-sensitively.
 */
package com.talrolio.fitternity.models.fitsquad.postregister

import com.google.gson.annotations.SerializedName

data class DataItem(

	@SerializedName("data")
	val data: List<DataItem>? = null,

	@SerializedName("description")
	val description: String? = null,

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("price_header")
	val priceHeader: String? = null,

	@SerializedName("price")
	val price: String? = null,

	@SerializedName("claim_enabled")
	val claimEnabled: Boolean? = null,

	@SerializedName("Terms")
	val terms: String? = null,

	@SerializedName("logo")
	val logo: String? = null,

	@SerializedName("button_title")
	val buttonTitle: String? = null
)
